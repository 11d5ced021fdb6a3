/*
 * Defines the parcelable popup kinds that tryShowPopup accepts; each one carries only a text,
 * which is empty when omitted.
 */
package app.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PopupModel : Parcelable {
    @Parcelize
    data class StandardNotification(
        val text: String = "",
    ) : PopupModel()

    @Parcelize
    data class UnlockSpecialOfferNotification(
        val text: String = "",
    ) : PopupModel()

    @Parcelize
    data class BatteryNotification(
        val text: String = "",
    ) : PopupModel()
}
