/*
 * Navigation directions from the swiping screen to the match screen, carrying one character under
 * the argument key "character". Equality and hash depend only on the character, so two actions for
 * equal characters compare equal.
 */
package app.swipe

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable
import java.util.Objects

class SwipingToMatchAction(val character: NewGirlModel) : NavDirections {
    override val actionId: Int
        get() = R.id.action_swipingFragment_to_matchFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This check runs against NewGirlModel's class every time arguments is read:
            // Parcelable is preferred, Serializable is the fallback, and a class that is neither
            // throws.
            if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                // The receiving screen has to read this same "character" key.
                result.putParcelable("character", character as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) throw UnsupportedOperationException(
                    NewGirlModel::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
                result.putSerializable("character", character as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return character.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so an instance of a subclass is never equal.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as SwipingToMatchAction
        return Objects.equals(character, that.character)
    }

    override fun toString(): String {
        return "SwipingFragmentToMatchFragment(" +
                "character=" + character +
                ")"
    }
}
