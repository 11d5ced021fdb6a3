/*
 * Parcelable pairing of a Message with the reason it finished.
 */
package com.nortalio.chat.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageWrapper(
    val finish_reason: String,
    val message: Message
) : Parcelable
