package splash

import com.nortalio.chat.presentation.ui.fragments.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Starts the app once consent is given and the device is online: the view model picks the next screen. */
class CheckInternet(private val fragment: SplashFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.hasStarted) return
        fragment.hasStarted = true
        fragment.viewModel.startAfterSplash {
            if (!fragment.hasRequested) {
                fragment.hasRequested = true
                fragment.openStartPaywall()
            }
        }
    }
}
