package com.nortalio.chat.presentation.ui.fragments.splash

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.AppDataPrefs
import com.nortalio.chat.domain.models.WorkerResultEvent
import com.nortalio.chat.presentation.ui.MainActivity
import navigation.NavigationState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import androidx.core.os.bundleOf
import app.notifications.Prefs
import com.nortalio.chat.R
import com.zipoapps.premiumhelper.PremiumHelper
import session.SessionObserver
import repository.NotificationsRepository
import usecase.GetCharactersUseCase
import usecase.WidgetUseCase

class SplashViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val getCharactersUseCase: GetCharactersUseCase,
    widgetUseCase: WidgetUseCase,
    val preferences: AppDataPrefs
) : ViewModel() {

    private val _navigationState = MutableStateFlow<NavigationState>(NavigationState.Empty)
    val navigationState: StateFlow<NavigationState> get() = _navigationState

    private val loadingState = MutableStateFlow(false)

    val isMainActivityCreated = MutableStateFlow(false)
    var activity: MainActivity? = null
    var actionHandler: () -> Unit = {}
    val sessionObserver = SessionObserver()

    /** Loads the character list once the activity exists; the splash waits for it. */
    fun onCreate() {
        if (loadingState.value) return
        loadingState.value = true
        viewModelScope.launch {
            runCatching { getCharactersUseCase.repository.refreshCharacters() }
            // Set before the state: a waiter in startAfterSplash may resume at once on this emission.
            isLoaded = true
            loadingState.value = false
        }
    }

    private var isLoaded = false

    /** Decides the first screen after the splash: onboarding until it has created its partner, else the main screens. */
    fun startAfterSplash(openStartPaywall: () -> Unit) {
        viewModelScope.launch {
            loadingState.first { !it && isLoaded }
            when {
                Prefs.preferences.getInt("ID_ONBOARDING_PARTNER", 0) == 0 ->
                    _navigationState.value = NavigationState.To(R.id.userNameFragment)
                !PremiumHelper.getInstance().hasActivePurchase() -> openStartPaywall()
                else -> _navigationState.value = NavigationState.To(R.id.swipingFragment)
            }
        }
    }

    /** A push carries the character id: its chat opens. 0 means the intent came from no push. */
    fun handlePushAction(characterId: Int, onOpened: () -> Unit) {
        if (characterId == 0) return
        val character = getCharactersUseCase.repository.getCharacterById(characterId) ?: return
        activity?.navController?.navigate(R.id.chatFragment, bundleOf("character" to character))
        onOpened()
    }


    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here pairs with the registration in init, so a cleared ViewModel stops
     * receiving events and is not held by the bus.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reading this property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun receiveForegroundWorkerEvent(event: WorkerResultEvent) {
        // Events with a zero date or zero character_id are ignored.
        if (event.date != 0L && event.character_id != 0) {
            viewModelScope.launch {

            }
        }
    }
}
