/*
 * A role and content pair, Parcelable so it can travel in Bundles and Intents.
 */
package com.nortalio.chat.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val role: String,
    val content: String
) : Parcelable
