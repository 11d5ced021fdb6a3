/*
 * Gson model of a moderation reply; results starts as an empty list when built in Kotlin, and
 * @Keep protects it from shrinking.
 */
package com.nortalio.chat.data.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ModerationResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("model") var model: String? = null,
    @SerializedName("results") var results: ArrayList<ResultsDto> = arrayListOf(),
)
