package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds each view model from the component's provider registered under its class.
 */
class ViewModelFactory(private val providers: Map<*, *>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (providers[modelClass] as Provider<*>).get() as T
}
