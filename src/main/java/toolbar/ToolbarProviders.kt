package toolbar

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment

/** The toolbar's lazy component (kind 0): the app's one component. */
class ToolbarProviders(private val fragment: ToolbarNestedFragment, @Suppress("unused") private val kind: Int) : () -> Any {
    override fun invoke(): Any = (fragment.requireActivity().application as App).appComponent
}
