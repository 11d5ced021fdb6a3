/*
 * Binds the toolbar's ruby count to the level flow for as long as it is collected.
 */
package toolbar

import androidx.lifecycle.ViewModelProvider
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment
import databinding.FragmentToolbarNestedBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the user's rubies in the toolbar as the level changes. */
class ToolbarUpdatesJob(private val fragment: ToolbarNestedFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses the fragment's stored view model, made by its factory only the first time.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[ToolbarViewModel::class.java]
        // A null level shows 0; while the fragment has no view, the value is skipped.
        viewModel.userLevel.collect { level ->
            fragment.view?.let { FragmentToolbarNestedBinding.bind(it).tvRuby.text = (level?.rubies ?: 0).toString() }
        }
    }
}
