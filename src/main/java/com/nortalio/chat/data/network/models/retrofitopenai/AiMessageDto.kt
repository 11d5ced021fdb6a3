/*
 * Gson model of a response message; role and content stay null when the JSON omits them.
 */
package com.nortalio.chat.data.network.models.retrofitopenai

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AiMessageDto(
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("content")
    val content: String? = null,
)
