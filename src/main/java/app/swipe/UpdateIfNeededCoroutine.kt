/*
 * Reloads the characters when userLike differs from the value stored in Prefs. Otherwise it resets
 * the swipe limit once a low remaining count has waited thirty minutes.
 */
package app.swipe

import app.notifications.Prefs
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingVM

fun SwipingVM.updateIfNeeded() {

    userLike?.let { currentUserLike ->
        val prefsUserLike = Prefs.getGenderData().userLike ?: ""
        // A change clears both lists and reloads, and then returns without touching the swipe
        // limit.
        if (currentUserLike != UserLikeEnum.fromType(prefsUserLike)) {
            swipedCharacters.clear()
            pendingCharacters.clear()
            load()
            return
        }
    }

    // reset only when 30 minutes have passed since the last swipe
    when (limitOfSwipesRepository.getSwipesLeft()) {
        1, 2, 3 -> {
            // For example, with 2 swipes left and a last swipe 20 minutes ago, 1,200,000 <
            // 1,800,000 ms, so there is no reset; a missing timestamp reads as 0, so the reset
            // goes ahead.
            if (System.currentTimeMillis() - Prefs.sharedPrefs.getLong(
                    "LAST_SWIPE_TIME_MILLIS", 0
                ) < 1800000L
            ) return
        }

        else -> return
    }

    limitOfSwipesRepository.resetLimit()
}
