/*
 * Wraps the incremental Delta of one streamed choice for Gson.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

data class ChoicesDto(
    @SerializedName("delta") var delta: Delta? = Delta()
)
