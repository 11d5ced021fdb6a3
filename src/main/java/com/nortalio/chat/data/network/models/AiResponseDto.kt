/*
 * Gson model holding the response's "choices" array, which starts as an empty list.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

class AiResponseDto {
    @SerializedName("choices") val choices :ArrayList<ChoicesDto> = arrayListOf()
}
