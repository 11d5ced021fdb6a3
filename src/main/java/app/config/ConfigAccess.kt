/*
 * Returns the shared Firebase Remote Config instance that the receivers read values from.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun getConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
