// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.onboarding.gender

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

public class ChooseGenderFragmentDirections private constructor() {
  public companion object {
    public fun actionChooseGenderFragmentToUserBirthdayFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGenderFragment_to_userBirthdayFragment)
    public fun actionChooseGenderFragmentToPreferDirtyTalkFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGenderFragment_to_preferDirtyTalkFragment)
  }
}
