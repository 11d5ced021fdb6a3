/*
 * Navigation arguments for the chat screen, rebuilt from a Bundle by fromBundle. The character is
 * required and must not be null. Each of the four flags falls back to false when its key is
 * absent. fromBundle throws IllegalArgumentException when the character key is missing or holds
 * null.
 */
package app.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

public data class ChatFragmentArgs(
  public val character: NewGirlModel,
  public val showOpen: Boolean,
  public val fromSnackbar: Boolean,
  public val isWentFromNotification: Boolean,
  public val isBackToChatsList: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the class loader so the parcelled character can be unmarshalled with the app's own
      // classes.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __character : NewGirlModel?
      if (bundle.containsKey("character")) {
        // This is checked at run time: a model that is neither Parcelable nor Serializable makes
        // fromBundle throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          // If a value of another type is stored under this key, the cast throws
          // ClassCastException.
          __character = bundle.get("character") as NewGirlModel?
        } else {
          throw UnsupportedOperationException(NewGirlModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__character == null) {
          throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
      }
      val __showOpen : Boolean
      if (bundle.containsKey("showOpen")) {
        // For example, a bundle holding only character and showOpen=true gives showOpen true and
        // the other three flags false.
        __showOpen = bundle.getBoolean("showOpen")
      } else {
        __showOpen = false
      }
      val __fromSnackbar : Boolean
      if (bundle.containsKey("fromSnackbar")) {
        __fromSnackbar = bundle.getBoolean("fromSnackbar")
      } else {
        __fromSnackbar = false
      }
      val __isWentFromNotification : Boolean
      if (bundle.containsKey("isWentFromNotification")) {
        __isWentFromNotification = bundle.getBoolean("isWentFromNotification")
      } else {
        __isWentFromNotification = false
      }
      val __isBackToChatsList : Boolean
      if (bundle.containsKey("isBackToChatsList")) {
        __isBackToChatsList = bundle.getBoolean("isBackToChatsList")
      } else {
        __isBackToChatsList = false
      }
      return ChatFragmentArgs(__character, __showOpen, __fromSnackbar, __isWentFromNotification,
          __isBackToChatsList)
    }
  }
}
