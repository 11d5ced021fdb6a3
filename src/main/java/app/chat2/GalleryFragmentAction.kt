/*
 * Describes a navigation to the gallery screen with a character and a base image URL. Both go into
 * a bundle that is rebuilt on each access, under the keys "character" and "baseImageUrl".
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

/**
 * As a data class it compares and hashes both properties. Only toString is overridden.
 */
data class GalleryFragmentAction(
    val character: NewGirlModel,
    val baseImageUrl: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_new_gallery_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Throws when NewGirlModel is neither Parcelable nor Serializable.
            if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putParcelable("character", character as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
                result.putSerializable("character", character as Serializable)
            } else {
                throw UnsupportedOperationException(NewGirlModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("baseImageUrl", baseImageUrl)
            return result
        }

    override fun toString(): String {
        return "ActionGlobalNewGalleryFragment(character=$character, baseImageUrl=$baseImageUrl)"
    }
}
