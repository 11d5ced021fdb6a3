/*
 * Runs as a suspend block launched in a coroutine scope; it suspends in collect for as long as the
 * state flow goes on.
 */
package splash

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationState
import kotlin.coroutines.Continuation

/** Follows the splash view model's navigation state and leaves the splash, once, for the screen it names. */
class SplashFlow(private val fragment: SplashFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.navigationState.collect { state ->
            if (state is NavigationState.To && !fragment.hasNavigated) {
                // Set before navigating, so a repeated To state is ignored.
                fragment.hasNavigated = true
                // Popping through splashFragment inclusive drops the splash from the back stack.
                fragment.findNavController().navigate(state.destinationId, null,
                    navOptions { popUpTo(R.id.splashFragment) { inclusive = true } })
            }
        }
    }
}
