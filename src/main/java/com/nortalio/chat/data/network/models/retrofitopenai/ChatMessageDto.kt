package com.nortalio.chat.data.network.models.retrofitopenai

import C9.b_2
import androidx.annotation.Keep

/**
 * Role defaults to "user"; set it explicitly for any other kind of turn.
 */
@Keep
data class ChatMessageDto(
    @b_2("role")
    val role: String = "user",
    @b_2("content")
    val content: String? = null
)
