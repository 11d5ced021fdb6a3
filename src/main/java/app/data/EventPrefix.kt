package app.data

/** The prefix of the app's analytics event names (as the splash's "all_" screen events). */
object EventPrefix {
    fun get(): String = "all"
}
