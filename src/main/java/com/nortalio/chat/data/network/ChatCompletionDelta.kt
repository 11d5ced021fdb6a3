/*
 * One streamed completion chunk: id, model, creation time and choice deltas.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ChatCompletionDelta(
    val id: String,
    val created: Int,
    val model: String,
    val choices: List<ChatChoiceDelta>
)
