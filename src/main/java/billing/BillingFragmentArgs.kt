// Safe Args style arguments (res/xml/nav_graph.xml, onboarding_graph.xml) of the paywalls that read source, paywallId, flowName or paywall; no build step here generates them.
package billing

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BillingFragmentArgs(
  public val source: String = "",
  public val paywallId: String = "",
  public val flowName: String = "",
  public val paywall: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BillingFragmentArgs {
      bundle.setClassLoader(BillingFragmentArgs::class.java.classLoader)
      val __source: String = if (bundle.containsKey("source")) bundle.getString("source")!! else ""
      val __paywallId: String = if (bundle.containsKey("paywallId")) bundle.getString("paywallId")!! else ""
      val __flowName: String = if (bundle.containsKey("flowName")) bundle.getString("flowName")!! else ""
      val __paywall: String = if (bundle.containsKey("paywall")) bundle.getString("paywall")!! else ""
      return BillingFragmentArgs(__source, __paywallId, __flowName, __paywall)
    }
  }
}
