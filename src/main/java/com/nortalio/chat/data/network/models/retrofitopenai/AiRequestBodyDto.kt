package com.nortalio.chat.data.network.models.retrofitopenai

import C9.b_2
import androidx.annotation.Keep

@Keep
data class AiRequestBodyDto(

    // The model name comes from remote configuration, with a local fallback
    @b_2("model")
    val model: String = with(com.zipoapps.premiumhelper.b_2.a_2.a().j_4) {
        /**
         * Default expressions run on each construction, so every request reads the currently
         * configured name.
         */
        c("ai_model_name", "gpt-4o-mini")
    },

    @b_2("messages")
    val message: List<ChatMessageDto>,

    @b_2("temperature")
    val temperature: Double = 1.0,

    @b_2("max_tokens")
    val maxTokens: Int = 120,

    @b_2("frequency_penalty")
    val frequencyPenalty: Double = 0.5,

    @b_2("presence_penalty")
    val presencePenalty: Double = 1.0,
)
