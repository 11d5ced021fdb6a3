/*
 * Serializable model of one streamed choice: its index and partial delta.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChatChoiceDelta(
    val index: Int,
    val delta: ChatDelta,
    @Transient
    val finishReason: String? = null
)
