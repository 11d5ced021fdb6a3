// Safe Args style arguments of the second onboarding paywalls 7–9 (paywallId, placementId, read as one PaywallConfig); no build step here generates them.
package billing

import android.os.Bundle
import androidx.navigation.NavArgs
import paywall.PaywallConfig

public data class ArgsViewModel(
  public val args: PaywallConfig,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ArgsViewModel {
      bundle.setClassLoader(ArgsViewModel::class.java.classLoader)
      return ArgsViewModel(PaywallConfig.from(bundle))
    }
  }
}
