/*
 * Gson request body for a chat completion: the caller supplies only the message list, and every
 * other field falls back to a default.
 */
package com.nortalio.chat.data.network.models.retrofitopenai

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AiRequestBodyDto(

    // The model name comes from remote configuration, with a local fallback
    @SerializedName("model")
    val model: String = with(com.zipoapps.premiumhelper.PremiumHelper.getInstance().configuration) {
        get("ai_model_name", "gpt-4o-mini")
    },

    @SerializedName("messages")
    val message: List<ChatMessageDto>,

    @SerializedName("temperature")
    val temperature: Double = 1.0,

    @SerializedName("max_tokens")
    val maxTokens: Int = 120,

    @SerializedName("frequency_penalty")
    val frequencyPenalty: Double = 0.5,

    @SerializedName("presence_penalty")
    val presencePenalty: Double = 1.0,
)
