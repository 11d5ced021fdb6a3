/*
 * Maps type strings to constants; fromType returns null for null or unmatched strings.
 */
package com.nortalio.chat.data.utils

import androidx.annotation.Keep

@Keep
enum class UserLikeEnum (val type: String) {
    BOYS("Boys"),
    GIRLS("Girls"),
    ALL("All");

    companion object {
        fun fromType(type: String?): UserLikeEnum? {
            return entries.find { it.type == type }
        }
    }
}
