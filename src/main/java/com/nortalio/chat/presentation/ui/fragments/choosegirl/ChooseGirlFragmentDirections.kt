// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.choosegirl

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R

/**
 * Each factory in the companion returns a NavDirections whose actionId picks the nav graph action
 * and whose arguments Bundle carries what the target screen reads; the private constructor leaves
 * the companion as the only way in.
 */
public class ChooseGirlFragmentDirections private constructor() {
  private data class ActionChooseGirlFragmentToProfileFragment(
    public val characterId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chooseGirlFragment_to_profileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "characterId" must match the argument name the profile destination reads; a new
        // Bundle is built every time arguments is read.
        result.putLong("characterId", this.characterId)
        return result
      }
  }

  public companion object {
    public fun actionChooseGirlFragmentToCharacterCustomizationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGirlFragment_to_characterCustomizationFragment)
    public fun actionChooseGirlFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGirlFragment_to_homeFragment)
    public fun actionChooseGirlFragmentToProfileFragment(characterId: Long): NavDirections = ActionChooseGirlFragmentToProfileFragment(characterId)
  }
}
