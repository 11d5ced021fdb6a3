/*
 * Defines the parcelable set of notification actions: opening with a popup model, closing, or
 * deferring until later.
 */
package app.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class NotificationAction : Parcelable {
    @Parcelize
    data class Open(val notificationType: PopupModel) : NotificationAction()

    @Parcelize
    object CloseAction : NotificationAction()

    @Parcelize
    object LaterAction : NotificationAction()
}
