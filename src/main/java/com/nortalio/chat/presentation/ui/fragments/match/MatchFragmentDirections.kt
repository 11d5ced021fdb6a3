// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.match

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * One action carrying two arguments: the character under "character" and the flag under
 * "isNewGirl".
 */
public class MatchFragmentDirections private constructor() {
  private data class ActionWomanSelfieDestToChatDest(
    public val character: NewGirlModel,
    public val isNewGirl: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_womanSelfieDest_to_chatDest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // There is no type check here: NewGirlModel must implement Parcelable, or this cast throws
        // ClassCastException when arguments is read.
        result.putParcelable("character", this.character as Parcelable)
        result.putBoolean("isNewGirl", this.isNewGirl)
        return result
      }
  }

  public companion object {
    /**
     * Both arguments are required, with no default for isNewGirl.
     */
    public fun actionWomanSelfieDestToChatDest(character: NewGirlModel, isNewGirl: Boolean): NavDirections = ActionWomanSelfieDestToChatDest(character, isNewGirl)
  }
}
