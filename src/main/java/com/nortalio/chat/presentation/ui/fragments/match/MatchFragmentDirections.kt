// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.match

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nortalio.chat.R

public class MatchFragmentDirections private constructor() {
  private data class ActionWomanSelfieDestToChatDest(
    public val id: Int,
    public val isNewGirl: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_womanSelfieDest_to_chatDest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putBoolean("isNewGirl", this.isNewGirl)
        return result
      }
  }

  public companion object {
    public fun actionWomanSelfieDestToChatDest(id: Int, isNewGirl: Boolean): NavDirections = ActionWomanSelfieDestToChatDest(id, isNewGirl)
  }
}
