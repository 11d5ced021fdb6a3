package app.chat

/**
 * Carries no messages; one shared instance serves every use.
 */
object IdleState : ChatLoadState
