/*
 * One chat message for Gson; role defaults to "user" and content to null.
 */
package com.nortalio.chat.data.network.models

import com.google.gson.annotations.SerializedName

data class MessageDto(
    @SerializedName("role") val role: String = "user",
    @SerializedName("content") val content: String? = null
)
