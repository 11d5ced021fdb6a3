package com.nortalio.chat.data.network.models.retrofitopenai

import C9.b_2
import androidx.annotation.Keep

/**
 * Both fields are nullable, so readers must handle a missing role or content.
 */
@Keep
data class AiMessageDto(
    @b_2("role")
    val role: String? = null,
    @b_2("content")
    val content: String? = null,
)
