package tasks

import notification.PanelNotification

/** Refreshes the panel notification; [during] is the minutes until the next refresh. */
class RefreshTask(private val panelNotification: PanelNotification, private val during: Int) : Runnable {
    override fun run() = panelNotification.refresh(during)
}
