package repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit

/**
 * The swipe limit of the swipe screen: SWIPES_PER_PERIOD swipes, then locked for LOCK_MILLIS
 * counted from the last allowed swipe. Kept in the app's shared preferences.
 */
class LimitOfSwipesRepository(application: Application) {

    companion object {
        const val SWIPES_PER_PERIOD = 10
        const val LOCK_MILLIS = 12 * 60 * 60 * 1000L
    }

    private val prefs = application.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)

    /** The swipes left; a lock whose time has passed is lifted first. */
    fun getSwipesLeft(): Int {
        val unlockAt = getMillisWhenUnlock()
        if (unlockAt != 0L && System.currentTimeMillis() >= unlockAt) resetLimit()
        return prefs.getInt("SWIPES_LEFT", SWIPES_PER_PERIOD)
    }

    /** When the lock ends, in epoch milliseconds; 0 while not locked. */
    fun getMillisWhenUnlock(): Long = prefs.getLong("SWIPES_UNLOCK_MILLIS", 0L)

    fun registerSwipe() {
        val left = (getSwipesLeft() - 1).coerceAtLeast(0)
        prefs.edit {
            putInt("SWIPES_LEFT", left)
            if (left == 0 && getMillisWhenUnlock() == 0L) {
                putLong("SWIPES_UNLOCK_MILLIS", System.currentTimeMillis() + LOCK_MILLIS)
            }
        }
    }

    fun resetLimit() {
        prefs.edit {
            putInt("SWIPES_LEFT", SWIPES_PER_PERIOD)
            putLong("SWIPES_UNLOCK_MILLIS", 0L)
        }
    }
}
