// Safe Args style arguments (res/xml/nav_graph.xml, onboarding_graph.xml) of mainFragment; no build step here generates them.
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class NewMainFragmentArgs(
  public val previousScreen: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewMainFragmentArgs {
      bundle.setClassLoader(NewMainFragmentArgs::class.java.classLoader)
      val __previousScreen: String? = if (bundle.containsKey("previousScreen")) bundle.getString("previousScreen") else null
      return NewMainFragmentArgs(__previousScreen)
    }
  }
}
