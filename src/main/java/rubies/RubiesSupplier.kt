package rubies

import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.rubies.RubiesFragment
import di.FragmentDependencies

/** The rubies screen's lazy values: kind 0 its dependencies (from the activity the component injected), kind 1 its view-model factory. */
class RubiesSupplier<T>(private val fragment: RubiesFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> FragmentDependencies(fragment.requireActivity() as MainActivity)
        else -> fragment.viewModelFactory
    } as T
}
