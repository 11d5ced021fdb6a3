// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.charactercustomization

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

public class CharacterCustomizationFragmentDirections private constructor() {
  public companion object {
    public fun actionCharacterCustomizationFragmentToPremiumFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_characterCustomizationFragment_to_premiumFragment)
    public fun actionCharacterCustomizationFragmentToBottomSheetCharacterChange(): NavDirections = ActionOnlyNavDirections(R.id.action_characterCustomizationFragment_to_bottomSheetCharacterChange)
  }
}
