/*
 * Forwards a tapped row's position to select on the RelationshipViewModel. The view model is
 * obtained from the activity, so every screen of that activity shares the same instance.
 */
package relationship

import androidx.lifecycle.ViewModelProvider
import com.nortalio.chat.presentation.ui.fragments.relationship.RelationshipFragment
import models.RelationshipViewModel

/** A relationship row tapped: it becomes the chosen one. */
class RelationshipOptionListener(private val fragment: RelationshipFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)[RelationshipViewModel::class.java].select(position)
    }
}
