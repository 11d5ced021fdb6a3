package remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The older gallery's remote switches: a value fetched from remote config, else the default here. */
object RemoteFlags {

    /** Premium users skip the gallery refresh on resume (IS_REFRESH_DISABLED_FOR_PREMIUM, default false). */
    fun isRefreshDisabledForPremium(): Boolean = flag("IS_REFRESH_DISABLED_FOR_PREMIUM", false)

    /** The locked-gallery banner for users who have not paid (IS_LOCKED_BANNER_ENABLED, default true). */
    fun isLockedBannerEnabled(): Boolean = flag("IS_LOCKED_BANNER_ENABLED", true)

    private fun flag(key: String, default: Boolean): Boolean {
        val value = FirebaseRemoteConfig.getInstance().getValue(key)
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) value.asBoolean() else default
    }
}
