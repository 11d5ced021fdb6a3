package storage

import com.nortalio.chat.presentation.utils.UserDataHolder

/** The stored user's choices (see [UserDataHolder]). */
object UserStorage {
    fun currentUser() = UserDataHolder.getUser()
}
