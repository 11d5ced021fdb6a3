/*
 * Request body carrying the text to moderate under "input".
 */
package com.nortalio.chat.data.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModerationRequest(
    @SerializedName("input") val input: String
)
