/*
 * Singleton chat load state that carries no data and has one shared instance.
 */
package app.chat

public object DefaultState : ChatLoadState {
}
