// Safe Args style directions for the actions of res/xml/nav_graph.xml and onboarding_graph.xml (no build step here generates them).
package com.nortalio.chat.presentation.ui.fragments.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.BillingRequestModel
import java.io.Serializable

/**
 * The payment and beach sheet actions carry one argument each, while the membership action carries
 * none, so ActionOnlyNavDirections gives it an empty Bundle.
 */
public class GalleryFragmentDirections private constructor() {
  private data class ActionNudesFragmentToNavPayment(
    public val requestModel: BillingRequestModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nudesFragment_to_navPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks only at the declared type BillingRequestModel, so every call takes the
        // same branch; Parcelable is tried first, so a model that is both Parcelable and
        // Serializable is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BillingRequestModel::class.java)) {
          result.putParcelable("requestModel", this.requestModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillingRequestModel::class.java)) {
          result.putSerializable("requestModel", this.requestModel as Serializable)
        } else {
          // This is thrown from the arguments getter, that is, when navigation reads the
          // directions, not when the factory builds them.
          throw UnsupportedOperationException(BillingRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNudesFragmentToBeachBottomSheet(
    public val characterName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nudesFragment_to_beachBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under "characterName"; as a data class, two directions with equal names compare
        // equal.
        result.putString("characterName", this.characterName)
        return result
      }
  }

  public companion object {
    public fun actionGalleryFragmentToNavMembership(): NavDirections = ActionOnlyNavDirections(R.id.action_galleryFragment_to_navMembership)
    /**
     * The model is held by reference and only written into a Bundle when arguments is read.
     */
    public fun actionNudesFragmentToNavPayment(requestModel: BillingRequestModel): NavDirections = ActionNudesFragmentToNavPayment(requestModel)
    public fun actionNudesFragmentToBeachBottomSheet(characterName: String): NavDirections = ActionNudesFragmentToBeachBottomSheet(characterName)
  }
}
