package app.data

/** The first part of the app's analytics event names (as in chat_session_started). */
object EventPrefix {
    private const val PREFIX = "chat"

    fun get(): String = PREFIX
}
