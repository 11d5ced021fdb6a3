/*
 * Builds three relationship choices in the order friend, girlfriend, boyfriend. All three share
 * the same rounded background drawable and all three flags false.
 */
package relationship

import androidx.core.content.ContextCompat
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.relationship.RelationshipFragment

/** The relationships the screen offers, none chosen yet. */
class OptionsListProvider(private val fragment: RelationshipFragment) : () -> List<CharacterCreationOptionsModel> {
    override fun invoke(): List<CharacterCreationOptionsModel> =
        listOf(NewGirlModel.RelationShip.FRIEND, NewGirlModel.RelationShip.GIRLFRIEND, NewGirlModel.RelationShip.BOYFRIEND).map {
            // Call only while the fragment is attached: requireContext throws otherwise, and the
            // !! throws if the drawable lookup returns null.
            CharacterCreationOptionsModel(it, ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_bg_rounded)!!, it, false, false, false)
        }
}
