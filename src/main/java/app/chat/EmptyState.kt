package app.chat

/**
 * Set by the send button when the list is empty and a network is available.
 */
object EmptyState : ChatLoadState
