/*
 * Request body for a chat call: the model, the message history, and defaults of temperature 0.5, a
 * 120-token cap, no streaming and no penalties.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.Serializable

/**
 * Key names come from the property names as written, hence the snake_case fields.
 */
@Serializable
data class ChatRequest(
    val model: String,
    val messages: List<ChatMessage>,
    val temperature: Double = 0.5,
    val max_tokens: Int = 120,
    val stream: Boolean = false,
    val frequency_penalty: Double = 0.0,
    val presence_penalty: Double = 0.0
)
