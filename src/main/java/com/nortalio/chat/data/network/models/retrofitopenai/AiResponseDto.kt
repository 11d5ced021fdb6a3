package com.nortalio.chat.data.network.models.retrofitopenai

import C9.b_2
import androidx.annotation.Keep

@Keep
class AiResponseDto {
    /**
     * Starts empty, so check the size before taking the first choice.
     */
    @b_2("choices")
    val choices: ArrayList<ChoicesDto> = arrayListOf()
}
