// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.firstpaywalls

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

public class OnboardingBillingFragment1Directions private constructor() {
  public companion object {
    public fun actionBillingFlowOnbFragmentToTermsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_billingFlowOnbFragment_to_termsFragment)
    public fun actionBillingFlowOnbFragmentToPrivacyPolicyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_billingFlowOnbFragment_to_privacyPolicyFragment)
  }
}
