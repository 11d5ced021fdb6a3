package app.chat

/** The message list's view holder (MessageAdapter's), under the name the row listeners use. */
typealias MessageViewHolder = app.chat.callbacks.RoundVideoViewHolder
