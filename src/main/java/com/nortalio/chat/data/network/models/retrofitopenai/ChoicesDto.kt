/*
 * Gson model of one response choice, wrapping the message an AiResponseDto carries.
 */
package com.nortalio.chat.data.network.models.retrofitopenai

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChoicesDto(
    @SerializedName("message")
    val message: AiMessageDto? = AiMessageDto()
)
