package com.nortalio.chat.data.network.models.retrofitopenai

import C9.b_2
import androidx.annotation.Keep

/**
 * The default is an AiMessageDto whose role and content are both null.
 */
@Keep
data class ChoicesDto(
    @b_2("message")
    val message: AiMessageDto? = AiMessageDto()
)
