// Safe Args style arguments (res/xml/nav_graph.xml, onboarding_graph.xml) of the paywalls that read source, closePayBill or placement; no build step here generates them.
package billing

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BillingArgs(
  public val source: String = "",
  public val closePayBill: Boolean = false,
  public val placement: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BillingArgs {
      bundle.setClassLoader(BillingArgs::class.java.classLoader)
      val __source: String = if (bundle.containsKey("source")) bundle.getString("source")!! else ""
      val __closePayBill: Boolean = if (bundle.containsKey("closePayBill")) bundle.getBoolean("closePayBill") else false
      val __placement: String = if (bundle.containsKey("placement")) bundle.getString("placement")!! else ""
      return BillingArgs(__source, __closePayBill, __placement)
    }
  }
}
