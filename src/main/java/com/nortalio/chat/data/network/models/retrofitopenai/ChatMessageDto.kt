/*
 * Gson model of one outgoing request message; role defaults to "user", so callers usually pass
 * only content.
 */
package com.nortalio.chat.data.network.models.retrofitopenai

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChatMessageDto(
    @SerializedName("role")
    val role: String = "user",
    @SerializedName("content")
    val content: String? = null
)
