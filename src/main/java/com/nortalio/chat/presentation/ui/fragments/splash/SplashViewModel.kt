package com.nortalio.chat.presentation.ui.fragments.splash

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.AppDataPrefs
import com.nortalio.chat.domain.models.WorkerResultEvent
import com.nortalio.chat.presentation.ui.MainActivity
import lazy.CallbackAdapter
import navigation.NavigationState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch
import repository.NotificationsRepository
import usecase.GetCharactersUseCase
import usecase.WidgetUseCase

class SplashViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val getCharactersUseCase: GetCharactersUseCase,
    widgetUseCase: WidgetUseCase,
    private val appPreferences: AppDataPrefs
) : ViewModel() {

    private val _navigationState = MutableStateFlow<NavigationState>(NavigationState.Empty)

    private val loadingState = MutableStateFlow(false)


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
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navigationHost: CallbackAdapter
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
