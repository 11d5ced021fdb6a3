package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Typed reads of remote config values the paywalls use. */
object FirebaseRemoteConfigHelper {
    /** The folder of this app's content on the image server. */
    fun getAppAIServerId(): String = FirebaseRemoteConfig.getInstance().getString("APP_AI_SERVER_ID")
}
