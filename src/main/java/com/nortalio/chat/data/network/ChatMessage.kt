/*
 * Serializable chat message pairing its text with a ChatRole.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
data class ChatMessage(
    val content: String,
    val role: ChatRole,
)
