package toolbar

import app.di2.AppComponent
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment

/** The toolbar's lazy component (kind 0): the app's one component. */
class ToolbarProviders(private val fragment: ToolbarNestedFragment, @Suppress("unused") private val kind: Int) : () -> AppComponent {
    override fun invoke(): AppComponent = (fragment.requireActivity().application as App).appComponent
}
