package splash

import androidx.lifecycle.Observer
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.splash.SplashFragment
import di.FragmentDependencies

/**
 * The splash screen's lazy values and callbacks, picked by kind: 0 its dependencies, 4 the view-model factory
 * (both from the hosting MainActivity); 1 the network observer that starts the app once the device is online.
 */
class SplashSupplier<T>(private val fragment: SplashFragment, private val kind: Int) : () -> T, Observer<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> FragmentDependencies(fragment.requireActivity() as MainActivity)
        else -> (fragment.requireActivity() as MainActivity).factory
    } as T

    override fun onChanged(value: Boolean) {
        if (value && !fragment.hasStarted) fragment.checkInternetAndStart()
    }
}
