/*
 * Defines the user and assistant message roles, each carrying the same string in type and
 * @SerialName.
 */
package com.nortalio.chat.data.network

import kotlinx.serialization.SerialName

enum class ChatRole(val type: String) {
    @SerialName("user") User("user"),
    @SerialName("assistant") Assistant("assistant")
}
