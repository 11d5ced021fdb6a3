package config

/** Build-time switches of the app. */
object AppConfig {
    /** When true, the special-offer push is not scheduled at start. */
    const val skipOffers = false

    /** Debug-only behaviour (e.g. extra logging) is off in this build. */
    const val debugFlag = false
}
