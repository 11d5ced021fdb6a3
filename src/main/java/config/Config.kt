package config

import app.chat2.SharedState

/** App-wide switches the screens read. */
object Config {
    /** Premium granted inside the app (SharedState.isReady, the flag SwipingVM.canSwipe also honours). */
    val isPremium: Boolean get() = SharedState.isReady
}
