package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.chat.repository.UserLevelRepositoryImpl
import app.notifications.Prefs
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.utils.PermissionUtils
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import usecase.UserLevelUseCase

/**
 * The congratulation shown once a new chat is created: the partner it was created with, the user's level (its
 * created-chat count goes up here) and the hot galleries the user has opened.
 */
class CongratulationViewModel(private val application: Application, userLevelUseCase: UserLevelUseCase) : ViewModel() {

    val levelManager = LevelManager(userLevelUseCase.repository as UserLevelRepositoryImpl)

    class LevelManager(val userLevelRepository: UserLevelRepositoryImpl)

    /** The partner whose chat was created; the screen that creates one sets it before opening this screen. */
    lateinit var character: NewGirlModel

    fun isSubscribed(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    /** How many hot galleries the user has opened, as the level counts them. */
    val tvOpenGalleries: Flow<Int> =
        levelManager.userLevelRepository.userLevel.filterNotNull().map { it.currentBikiniGallery.size }

    /** Stores whether notifications are allowed now (after the permission was asked for). */
    fun checkNotification() {
        Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", PermissionUtils.hasNotificationPermission(application))
    }
}
