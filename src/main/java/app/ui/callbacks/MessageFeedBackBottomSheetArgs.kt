/*
 * Holds the two navigation arguments of the message feedback bottom sheet and rebuilds them from a
 * Bundle. fromBundle reads feedbackType as a String and character as a Parcelable or Serializable
 * NewGirlModel. It throws IllegalArgumentException when either key is absent or holds null.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

data class MessageFeedBackBottomSheetArgs (
  val feedbackType: String,
  val character: NewGirlModel
) : NavArgs {
  companion object {
    @Suppress("NAME_SHADOWING")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageFeedBackBottomSheetArgs {
      // The class loader is set before any read so that the NewGirlModel stored in the bundle can
      // be unmarshalled.
      bundle.setClassLoader(MessageFeedBackBottomSheetArgs::class.java.getClassLoader())
      var __feedbackType : String?
      if (bundle.containsKey("feedbackType")) {
        __feedbackType = bundle.getString("feedbackType")
        if (__feedbackType == null) {
          throw IllegalArgumentException("Argument \"feedbackType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackType\" is missing and does not have an android:defaultValue")
      }
      var __character : NewGirlModel?
      if (bundle.containsKey("character")) {
        // This checks the model class itself, not the stored value, so for a given NewGirlModel
        // type it either always passes or always throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          __character = bundle.get("character") as NewGirlModel?
          if (__character == null) {
            throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NewGirlModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here because every failing path has already thrown.
      return MessageFeedBackBottomSheetArgs(__feedbackType, __character)
    }
  }
}
