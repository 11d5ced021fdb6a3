/*
 * Tracks the user's level in a shared state flow and advances it as messages are sent. Each
 * notification raises the sent-message count, saving to Prefs before publishing to the flow. When
 * the count reaches the current level's configured threshold, a delayed coroutine appends to the
 * progress list. Once the list's last entry is 2, it replaces the model with the next level and
 * its ruby reward.
 */
package app.chat.repository

import android.os.Bundle
import android.util.Log
import app.data.getValueBlockedOrNull
import app.notifications.Prefs
import com.nortalio.chat.domain.models.UserLevelModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import leveling.LevelConfig
import repositories.UserLevelRepository

class UserLevelRepositoryImpl: UserLevelRepository {
    /**
     * Starts as null; notifyUserMessageSent does nothing while it stays null.
     */
    var userLevel: MutableStateFlow<UserLevelModel?> = MutableStateFlow(null)

    override fun getUserLevelFlow(): MutableStateFlow<UserLevelModel?> = userLevel

    /** Whether the user's level target (its created chats) is reached. */
    val targetReached = MutableStateFlow(false)

    fun setTargetReached(reached: Boolean) {
        targetReached.value = reached
    }

    override fun notifyUserMessageSent() {
        // a user past the last configured level is no longer counted
        if (userLevel.getValueBlockedOrNull()?.level == LevelConfig.levels.size + 1) return
        val updatedUser = userLevel.getValueBlockedOrNull()?.let {
            it.copy(
                currentSendMessages = it.currentSendMessages + 1
            )
        }
        if (updatedUser != null) {
            Prefs.saveUserLevel(updatedUser)
            userLevel.value = updatedUser

            Log.d("QQQ", "notifyUserMessageSent: $updatedUser")
        }

        userLevel.getValueBlockedOrNull()?.run {
            // The threshold comes from the config entry at index level - 1, so level 1 uses the
            // first entry. Because the check is equality, the progress step runs only on the send
            // that hits the threshold exactly.
            if (currentSendMessages == LevelConfig.levels[userLevel.getValueBlockedOrNull()?.let { it.level - 1 } ?: 0].sendMessageCounter) {
                // Runs on the main dispatcher after 200 ms and reads the model again, since it may
                // have changed or become null during the delay.
                MainScope().launch {
                    delay(200)
                    val current = userLevel.getValueBlockedOrNull() ?: return@launch
                    current.progress.toMutableList().let {
                        // This appends size - 1 to a copy, so the new state differs from the old:
                        // a fresh [100] becomes [100, 0], then [100, 0, 1], then [100, 0, 1, 2].
                        it.add(it.size - 1)
                        // For example, a level 2 user with 10 rubies, whose second config entry
                        // grants 5, becomes level 3, named "Level 3", with 15 rubies and progress
                        // [100].
                        val nextLevel = if (it.last() == 2) UserLevelModel(
                            (userLevel.getValueBlockedOrNull()?.level ?: 0) + 1,
                            "Level ${(userLevel.getValueBlockedOrNull()?.level ?: 0) + 1}",
                            0,
                            mutableSetOf(),
                            0,
                            arrayListOf(100),
                            (userLevel.getValueBlockedOrNull()?.rubies ?: 0) + LevelConfig.levels[userLevel.getValueBlockedOrNull()?.let { it.level - 1 }
                                ?: 0].rubies
                        ).also {
                            Prefs.saveUserLevel(it)
                            userLevel.value = it
                            val bundle = Bundle()
                            bundle.putInt("item", 1)
                            Log.d("QQQ", "updateUserLevel: ${userLevel.getValueBlockedOrNull()}")
                        } else current.copy(progress = it)

                        Prefs.saveUserLevel(nextLevel)
                        userLevel.value = nextLevel
                        Log.d("QQQ", "updateUserProgress: $nextLevel")
                    }
                }
            }
        }
    }
}
