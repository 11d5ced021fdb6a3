/*
 * Holds the text fragment of one streamed chunk; content is null when absent.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

data class Delta(
    @SerializedName("content") var content: String? = null,
)
