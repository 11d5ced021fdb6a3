/*
 * Navigation arguments that carry the image URL. fromBundle rebuilds them from a Bundle.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryImageFragmentArgs(
  val imageUrl: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryImageFragmentArgs {
      bundle.classLoader = GalleryImageFragmentArgs::class.java.classLoader
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return GalleryImageFragmentArgs(__imageUrl)
    }
  }
}
