@file:JvmName("CategoryScoresKt")

package com.nortalio.chat.data.network.models

import app.config.getConfig
import app.data.RemoteConfigDefaults

/**
 * A missing sexual score counts as 0.0, so it is never over a non-negative limit.
 */
fun CategoryScores.isSexualScoreOverRemoteLimit(): Boolean {
    val score = sexual ?: 0.0
    // The local default applies when the remote value is 0.0 or the remote config is unavailable
    val remoteLimit = try {
        getConfig().getDouble("SEXUAL_SCORE_LIMIT").takeIf { it != 0.0 }
            ?: (RemoteConfigDefaults.defaults["SEXUAL_SCORE_LIMIT"] as Double)
    } catch (e: IllegalStateException) {
        RemoteConfigDefaults.defaults["SEXUAL_SCORE_LIMIT"] as Double
    }
    // Strict comparison: a score equal to the limit is not over it.
    return  score > remoteLimit
}
