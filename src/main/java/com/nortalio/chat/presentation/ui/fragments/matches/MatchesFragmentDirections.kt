// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.matches

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import java.io.Serializable

/**
 * Two actions pass a NewGirlModel under the same key "character" to different destinations, chosen
 * by their action ids; the subscription action passes nothing.
 */
public class MatchesFragmentDirections private constructor() {
  private data class ActionCharacterFragmentToGirlProfileDest(
    public val character: NewGirlModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_characterFragment_to_girlProfileDest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, so it gives the same result on every call; Parcelable
        // wins over Serializable when both apply.
        if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          result.putParcelable("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          result.putSerializable("character", this.character as Serializable)
        } else {
          // This is reached only if NewGirlModel is neither Parcelable nor Serializable; the
          // exception surfaces when arguments is read during navigation, not in the factory.
          throw UnsupportedOperationException(NewGirlModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMessengerFragmentToMatchFragment(
    public val character: NewGirlModel,
  ) : NavDirections {
    /**
     * The Bundle has the same layout as the profile action and only this id differs, so the match
     * destination must read the key "character" too.
     */
    public override val actionId: Int = R.id.action_messengerFragment_to_matchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          result.putParcelable("character", this.character as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewGirlModel::class.java)) {
          result.putSerializable("character", this.character as Serializable)
        } else {
          throw UnsupportedOperationException(NewGirlModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionCharacterFragmentToGirlProfileDest(character: NewGirlModel): NavDirections = ActionCharacterFragmentToGirlProfileDest(character)
    /**
     * Both factories keep the model by reference until the Bundle is built.
     */
    public fun actionMessengerFragmentToMatchFragment(character: NewGirlModel): NavDirections = ActionMessengerFragmentToMatchFragment(character)
    /**
     * This uses ActionOnlyNavDirections, so the subscription destination receives an empty Bundle.
     */
    public fun actionMessengerFragmentToSubscriptionDest(): NavDirections = ActionOnlyNavDirections(R.id.action_messengerFragment_to_subscriptionDest)
  }
}
