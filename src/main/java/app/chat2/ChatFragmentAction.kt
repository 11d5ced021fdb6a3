/*
 * Describes a navigation to the chat screen for one character. Its bundle is rebuilt on each
 * access and carries the model under "character". It also carries four flags that are always false
 * here: showOpen, fromSnackbar, isWentFromNotification and isBackToChatsList.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

class ChatFragmentAction(
    val character: NewGirlModel
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_chatFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a model that implements both interfaces is stored as
            // a Parcelable. A model that implements neither throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putParcelable("character", character as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putSerializable("character", character as Serializable)
            } else {
                throw UnsupportedOperationException(NewGirlModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These flags are fixed constants rather than constructor values, so every instance
            // for the same character builds the same bundle.
            result.putBoolean("showOpen", false)
            result.putBoolean("fromSnackbar", false)
            result.putBoolean("isWentFromNotification", false)
            result.putBoolean("isBackToChatsList", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatFragmentAction) return false
        if (character != other.character) return false

        return true
    }

    override fun hashCode(): Int {
        // showOpen, fromSnackbar, isWentFromNotification and isBackToChatsList are always false.
        var result = character.hashCode()
        // Each false flag is folded in with multiplier 31. Because the flags never change, the
        // hash still depends only on the character, which matches equals.
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalChatFragment(character=$character" +
                ", showOpen=false, fromSnackbar=false, isWentFromNotification=false, isBackToChatsList=false)"
    }
}
