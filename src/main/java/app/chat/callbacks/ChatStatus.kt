/*
 * Three chat states, online, typing and offline, with ordinals 0 to 2 in that order.
 */
package app.chat.callbacks

enum class ChatStatus {
    ONLINE,
    TYPING,
    OFFLINE
}
