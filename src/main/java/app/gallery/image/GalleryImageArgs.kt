/*
 * Carries the single required imageUrl navigation argument and rebuilds it from a Bundle. A
 * missing key and a null value each throw IllegalArgumentException with its own message.
 */
package app.gallery.image

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryImageArgs(
    val imageUrl: String
) : NavArgs {

    /**
     * The text reads GalleryImageFragmentArgs, not the class name.
     */
    override fun toString(): String = "GalleryImageFragmentArgs(imageUrl=$imageUrl)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryImageArgs {
            bundle.setClassLoader(GalleryImageArgs::class.java.classLoader)

            if (!bundle.containsKey("imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }

            val imageUrl = bundle.getString("imageUrl")
                ?: throw IllegalArgumentException(
                    "Argument \"imageUrl\" is marked as non-null but was passed a null value."
                )

            return GalleryImageArgs(imageUrl)
        }
    }

}
