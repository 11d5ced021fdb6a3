package com.nortalio.chat.data.network

/**
 * The lowercase string in type, not the enum name, is the role value.
 */
enum class ChatRole(val type: String) {
    User("user"),
    Assistant("assistant")
}
