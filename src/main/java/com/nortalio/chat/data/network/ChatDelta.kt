/*
 * Partial text of one streamed choice; content is null when absent.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChatDelta(
    val content: String? = null
)
