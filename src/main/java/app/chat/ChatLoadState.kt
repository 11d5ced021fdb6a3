package app.chat

/** The chat's load states share the chat screen's state type. */
typealias ChatLoadState = app.chat.callbacks.ChatUiState
