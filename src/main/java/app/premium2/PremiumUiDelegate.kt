/*
 * Binds a premium screen to its StateOwner by collecting the state and event flows while the
 * activity is at least STARTED. State changes go to the UiCallback as loading, error or success.
 * Events either open another activity or close the current one. Only onCreate does work; the other
 * lifecycle overrides are empty.
 */
package app.premium2

import android.content.Intent
import app.chat.util.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import d.i_2
import kotlinx.coroutines.launch
import premium.ui.PremiumUiEvent
import premium.ui.PremiumUiState

class PremiumUiDelegate<SS: Any>(
    val activity: i_2,
    val stateOwner: StateOwner<SS>,
    val callback: UiCallback<SS>
): DefaultLifecycleObserver {

    /**
     * Registering in the constructor makes onCreate run once the lifecycle reaches CREATED, even
     * if it already has, because the registry replays missed events.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.lifecycleScope.launch {
            // Both collectors are cancelled when the lifecycle drops below STARTED and relaunched
            // on the next start, so callbacks never fire while stopped.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    stateOwner.state.collect {
                        when (it){
                            is PremiumUiState.Loading -> {
                                callback.onLoading()
                            }

                            is PremiumUiState.Error -> {
                                callback.onError()
                            }

                            is PremiumUiState.Success -> {
                                callback.onSuccess(it.content)
                            }
                        }
                    }
                }
                launch {
                    stateOwner.events.collect {
                        when(it){
                            is PremiumUiEvent.OpenActivity -> {
                                // Finishing right after the launch replaces this screen instead of
                                // leaving it on the back stack.
                                activity.startActivity(Intent(activity, it.activityClass))
                                activity.finish()
                            }
                            PremiumUiEvent.Close -> {
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    interface UiCallback<SS: Any>{
        fun onSuccess(content: SS)
        fun onLoading()
        fun onError()
    }

}
