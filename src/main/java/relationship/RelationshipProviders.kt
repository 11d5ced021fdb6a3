package relationship

import app.di2.AppComponent
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.relationship.RelationshipFragment

/** The relationship screen's lazy component (kind 0): the app's one component. */
class RelationshipProviders(private val fragment: RelationshipFragment, @Suppress("unused") private val kind: Int) : () -> AppComponent {
    override fun invoke(): AppComponent = (fragment.requireActivity().application as App).appComponent
}
