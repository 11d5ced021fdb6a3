// Safe Args style arguments (res/xml/nav_graph.xml, onboarding_graph.xml) of the paywalls that read productId or placementId; no build step here generates them.
package billing

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BillingNavArgs(
  public val productId: String = "",
  public val placementId: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BillingNavArgs {
      bundle.setClassLoader(BillingNavArgs::class.java.classLoader)
      val __productId: String = if (bundle.containsKey("productId")) bundle.getString("productId")!! else ""
      val __placementId: String = if (bundle.containsKey("placementId")) bundle.getString("placementId")!! else ""
      return BillingNavArgs(__productId, __placementId)
    }
  }
}
