/*
 * Two optional user strings, null by default, made Parcelable through the Parcelize plugin.
 */
package com.nortalio.chat.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenderData(
    val userPronounce: String? = null,
    val userLike: String? = null,
) : Parcelable
