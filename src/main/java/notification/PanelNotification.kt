package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.nortalio.chat.R
import com.nortalio.chat.data.panel.service.PanelService
import com.nortalio.chat.presentation.ui.MainActivity
import tasks.RefreshTask

/**
 * The panel: the ongoing notification that keeps PanelService in the foreground; a tap opens the app.
 */
class PanelNotification(private val service: Service) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posts the panel again and plans the next refresh in [minutes]; only the latest plan is kept, and
     * nothing is posted once the service is gone.
     */
    fun refresh(minutes: Int) {
        handler.removeCallbacksAndMessages(null)
        if (PanelService.instance !== service) return
        service.startForeground(PANEL_NOTIFICATION_ID, build())
        handler.postDelayed(RefreshTask(panelNotification = this, during = minutes), minutes * 60_000L)
    }

    private fun build(): android.app.Notification {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        val intent = Intent(service, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val openApp = PendingIntent.getActivity(service, PANEL_NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_main)
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.app_slogan))
            .setContentIntent(openApp)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "panel_channel"
        const val PANEL_NOTIFICATION_ID = 7001
    }
}
