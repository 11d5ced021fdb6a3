/*
 * A single shared ChatState instance that carries no data.
 */
package app.chat.callbacks

object EmptyStateHandler : ChatState
