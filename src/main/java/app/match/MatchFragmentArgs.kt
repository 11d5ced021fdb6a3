/*
 * Holds the one required navigation argument for the match screen and rebuilds it from a Bundle.
 * fromBundle sets the class loader, checks that the key exists, checks that the model type can be
 * stored in a bundle, then reads the value and rejects null. Every failure throws instead of
 * falling back to a default.
 */
package app.match

import android.os.Bundle
import android.os.Parcelable
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class MatchFragmentArgs(val character: NewGirlModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchFragmentArgs {
            // The bundle needs this class loader to read a Parcelable or Serializable NewGirlModel
            // back.
            bundle.setClassLoader(MatchFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("character")) {
                throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
            }
            // This checks the class, not the value, so it gives the same result on every call.
            if (!Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)
                && !Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    NewGirlModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // If the key is present but holds null, the value reaches here as null and the next
            // check rejects it.
            val character = bundle.get("character") as NewGirlModel?
            if (character == null) {
                throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
            }
            return MatchFragmentArgs(character)
        }
    }
}
