package app.sessions.metadata

import A9.s_2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The metadata implementation for local settings. Retrieves the configs from the
 * application metadata.
 */
internal class MetaDataSettings(appContext: Context) : s_2 {

    /** Retrieves metadata saved locally in the application metadata. */
    private val metaData: Bundle =
        appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY

    /**
     * No-op because manifest metadata is fixed at install and there is nothing to fetch.
     */
    override suspend fun c() {
        // Not required for local metadata.
    }

    /**
     * Returns null when the key is absent, so an unset key is distinct from false.
     */
    override fun a(): Boolean? {
        return if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else null
    }

    override fun b(): Duration? {
        return if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // Stored as whole seconds, so a value of 1800 becomes a 30-minute duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout")
                .toDuration(DurationUnit.SECONDS)
        } else null
    }

    override fun d(): Double? {
        // An absent key gives null rather than 0.0.
        return if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else null
    }
}
