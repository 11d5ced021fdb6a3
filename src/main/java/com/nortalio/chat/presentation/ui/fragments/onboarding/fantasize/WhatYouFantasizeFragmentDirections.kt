// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.onboarding.fantasize

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

public class WhatYouFantasizeFragmentDirections private constructor() {
  public companion object {
    public fun actionWhatYouFantasizeFragmentToPastRegretsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_whatYouFantasizeFragment_to_pastRegretsFragment)
    public fun actionWhatYouFantasizeFragmentToChooseVoiceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_whatYouFantasizeFragment_to_chooseVoiceFragment)
  }
}
