/*
 * Describes a navigation to the character details screen that carries one character model. The
 * navigation controller reads actionId to find the destination and arguments to get the bundle.
 * The bundle is rebuilt on each access and holds the model under the key "character".
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

class CharacterDetailsAction(
    val character: NewGirlModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_character_details_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared class, not the instance, so the same branch is always
            // taken. If NewGirlModel implements neither interface, every access throws.
            if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putParcelable("character", character as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putSerializable("character", character as Serializable)
            } else {
                throw UnsupportedOperationException(NewGirlModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hashing depend only on the character.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacterDetailsAction) return false
        if (character != other.character) return false

        return true
    }

    override fun hashCode(): Int {
        return character.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalCharacterDetailsFragment(character=$character)"
    }
}
