/*
 * Gson model of a completion response; choices starts empty when the JSON omits it.
 */
package com.nortalio.chat.data.network.models.retrofitopenai

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class AiResponseDto {
    @SerializedName("choices")
    val choices: ArrayList<ChoicesDto> = arrayListOf()
}
