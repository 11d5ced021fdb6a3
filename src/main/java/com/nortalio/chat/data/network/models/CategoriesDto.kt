/*
 * Gson model of content category flags keyed by the names in each annotation, some with slashes or
 * hyphens that Kotlin identifiers cannot contain. Each flag is nullable and defaults to null, so a
 * key missing from the JSON leaves null rather than false.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

data class CategoriesDto(
    @SerializedName("sexual")  var sexual  : Boolean? = null,
    @SerializedName("hate") var hate : Boolean? = null,
    @SerializedName("harassment") var harassment : Boolean? = null,
    @SerializedName("self-harm") var selfHarm : Boolean? = null,
    @SerializedName("sexual/minors") var sexualMinors : Boolean? = null,
    @SerializedName("hate/threatening") var hateThreatening : Boolean? = null,
    @SerializedName("violence/graphic") var violenceGraphic : Boolean? = null,
    @SerializedName("self-harm/intent") var selfHarmIntent : Boolean? = null,
    @SerializedName("self-harm/instructions") var selfHarmInstructions : Boolean? = null,
    @SerializedName("harassment/threatening") var harassmentThreatening : Boolean? = null,
    @SerializedName("violence") var violence : Boolean? = null
)
