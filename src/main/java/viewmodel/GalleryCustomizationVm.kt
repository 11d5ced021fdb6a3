package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import analytics.EventLogger
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * The create-partner flow's gallery and name steps (activity-scoped, shared by both screens): the partner being
 * created and the gallery options offered for her.
 */
class GalleryCustomizationVm : ViewModel() {

    var newGirl = NewGirlModel(0, "", "", false, "", NewGirlModel.RelationShip.FRIEND, 5, 5, 5)

    /** Built once by the gallery screen, then kept. */
    var galleryOptions: List<CharacterCreationOptionsModel> = emptyList()

    fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    /** Logs the gallery step's screen event. */
    fun onGalleryOpened() {
        EventLogger.getInstance().logEvent(Bundle().apply { putInt("item", 1) }, "screen_gallery_customization")
    }
}
