/*
 * Reports whether any of the eleven category flags on a CategoriesDto is true, stopping at the
 * first true one.
 */
package com.nortalio.chat.data.network.models

fun CategoriesDto.isAnyFieldTrue(): Boolean {
    // Both null and false count as not set.
    fun fieldIsTrue(field: Boolean?) = field == true

    return fieldIsTrue(this.sexual) ||
            fieldIsTrue(this.hate) ||
            fieldIsTrue(this.harassment) ||
            fieldIsTrue(this.selfHarm) ||
            fieldIsTrue(this.sexualMinors) ||
            fieldIsTrue(this.hateThreatening) ||
            fieldIsTrue(this.violenceGraphic) ||
            fieldIsTrue(this.selfHarmIntent) ||
            fieldIsTrue(this.selfHarmInstructions) ||
            fieldIsTrue(this.harassmentThreatening) ||
            fieldIsTrue(this.violence)
}
