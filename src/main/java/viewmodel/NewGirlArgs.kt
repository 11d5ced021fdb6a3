// Safe Args style arguments (res/xml/nav_graph.xml, onboarding_graph.xml) of galleryFragment; no build step here generates them.
package viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * Carries the one required argument, the partner, rebuilt from a navigation Bundle by fromBundle.
 */
public data class NewGirlArgs(
  public val character: NewGirlModel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewGirlArgs {
      // The class loader is set before get so the Bundle can rebuild the stored NewGirlModel.
      bundle.setClassLoader(NewGirlArgs::class.java.classLoader)
      if (!bundle.containsKey("character")) {
        throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null fails here, with its own message, apart from the
      // missing-key case above; a value of another type fails the cast.
      val __character = bundle.get("character") as NewGirlModel? ?: throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
      return NewGirlArgs(__character)
    }
  }
}
