/*
 * Holds one log tag, built once with WorkManager's Logger.tagWithPrefix.
 */
package app.work.constraints

import androidx.work.Logger

object ConstraintTrackingTag {
    @JvmField
    val constraintTrackingTag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
