// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nortalio.chat.R

/**
 * The factory returns the concrete class, not NavDirections, so callers can change isFromSettings
 * on the result before passing it to navigate.
 */
public class LikeLanveVikFragmentDirections private constructor() {
  public class ActionLikeLanveVikFragmentToSubscriptionFragment : NavDirections {
    /**
     * Mutable and false by default; it is copied into a fresh Bundle each time arguments is read,
     * so the value it has when navigate runs is the one sent.
     */
    public var isFromSettings: Boolean = false
    public override val actionId: Int = R.id.action_likeLanveVikFragment_to_subscriptionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        return result
      }
  }

  public companion object {
    public fun actionLikeLanveVikFragmentToSubscriptionFragment(): ActionLikeLanveVikFragmentToSubscriptionFragment = ActionLikeLanveVikFragmentToSubscriptionFragment()
  }
}
