package repositories

import com.nortalio.chat.domain.models.UserLevelModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's level, counted from the messages the user sends.
 */
interface UserLevelRepository {

    fun getUserLevelFlow(): MutableStateFlow<UserLevelModel?>

    fun notifyUserMessageSent()
}
