/*
 * Runs the app's background workers, the popup panel service and their receivers inside
 * Robolectric and checks the notifications, stored messages and navigation they cause. Each test
 * first seeds a mutual-like character with a two-message chat through chatCharacter. It then puts
 * the process in the background or foreground with appInBackground, and moves the local clock with
 * localHour where the code checks the hour. Workers are built and run directly by runWorker
 * instead of through WorkManager's scheduler. Time zone, PanelService.instance and app state are
 * shared across the process, so reset restores them after every test.
 */
package com.nortalio.chat.background

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.work.CoroutineWorker
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import androidx.work.impl.utils.futures.SettableFuture
import app.notifications.Prefs
import app.popup.NotificationAction
import app.receiver.SpecialOfferReceiver
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.data.panel.service.PanelService
import com.nortalio.chat.data.push_worker.SpecialOfferPushWorker
import com.nortalio.chat.data.push_worker.background_message.BackgroundMessagesWorker
import com.nortalio.chat.data.push_worker.close_chat.CloseChatMessageWorker
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import com.nortalio.chat.data.pushnotifications.receiver.ActionReceiver
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ChatServer
import usecase.ChatUseCase
import app.di2.AppComponentImpl

/** Messages in the background and the popup panel: the workers, PanelService and the receivers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    /**
     * Throws ClassCastException if Robolectric's application is not App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Looked up on every access, so each read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * JUnit makes a new instance per test, so this is the zone in effect before the test ran;
     * reset puts it back after localHour changes it process-wide.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun reset() {
        // Without this, a zone set by localHour would shift the hour seen by later tests.
        TimeZone.setDefault(zone)
        // Clears the static instance so the next test does not find a service left from a
        // destroyed one.
        PanelService.instance = null
        StartTest.freshStart()
    }

    /** Runs a worker as WorkManager would (work-testing is not served). */
    private inline fun <reified W : CoroutineWorker> runWorker(vararg input: Pair<String, Any?>): ListenableWorker.Result {
        // A single thread backs both the worker's background executor and its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // The input pairs become the worker's input Data. The progress and foreground updaters
        // return futures that are never completed, so the worker may call them but their results
        // never resolve.
        val params = WorkerParameters(UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // Needs a public (Context, WorkerParameters) constructor; without one, getConstructor
        // throws NoSuchMethodException.
        val worker = W::class.java.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(app, params)
        // doWork is called on the test thread, so no constraints, retries or backoff apply and the
        // Result comes back exactly as returned.
        return runBlocking { worker.doWork() }
    }

    /**
     * Builds a new ChatUseCase on each access around the repository provided by the app's
     * component.
     */
    private val chat get() = ChatUseCase((app.appComponent as AppComponentImpl).chatRepositoryProvider.get())

    /** The characters from the replacement server; the first becomes a mutual like with a two-message chat. */
    private fun chatCharacter(status: NewGirlModel.NotificationStatus, lastIsPhoto: Boolean = false): NewGirlModel {
        // The character list and replies come from the replacement server, so it must be running
        // before refreshCharacters.
        ChatServer.startForApp()
        // The list version is removed so a version left by an earlier test does not carry over
        // into this refresh.
        Prefs.preferences.edit().remove("SWIPE_CHARACTER_JSON_VERSION").putBoolean("IS_NOTIFICATION_TURN_ON", true).commit()
        val girls = app.notificationUseCase.repository
        runBlocking { girls.refreshCharacters() }
        // Throws if the refresh cached no characters.
        val character = girls.getCachedCharacters()[0].copy(
            likedStateFromUser = LikedState.LIKED, likedStateFromCharacter = LikedState.LIKED, notificationStatus = status)
        girls.saveCharacter(character)
        runBlocking {
            chat.saveMessage(MessageModel(time = 1L, message = "Hi", sentByUser = true), character.id)
            chat.saveMessage(MessageModel(time = 2L, message = "Hello!", sentByUser = false, isIncludeImage = lastIsPhoto), character.id)
        }
        return character
    }

    /** The app's process is in the background (the popups and notifications wait while it is in front). */
    private fun appInBackground(importance: Int = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
        // Replaces the whole process list with a single entry for this process, so any earlier
        // importance is overwritten.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            pid = android.os.Process.myPid(); processName = app.packageName
            this.importance = importance
        }))
    }

    /** The local hour is [hour] now (notifications are sent from 10:00 to 23:00). */
    private fun localHour(hour: Int) {
        // Shifts the default zone so that the local hour equals hour. For example, with the UTC
        // hour at 20 and hour 3, the offset is ((3 - 20) % 24 + 24) % 24 = 7, giving GMT+7. With
        // the UTC hour at 2 and hour 15, the offset is 13, which is above 12, so GMT-11 is used.
        val utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"))[java.util.Calendar.HOUR_OF_DAY]
        val offset = ((hour - utc) % 24 + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone(if (offset <= 12) "GMT+$offset" else "GMT-${24 - offset}"))
    }

    @Test
    fun specialOfferWorkerRegistersItsReceiverAndUnlockShowsTheOfferThreeTimesADay() {
        chatCharacter(NewGirlModel.NotificationStatus.DEFAULT)
        StartTest.launch()
        // single() fails unless exactly one work item is registered under that unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SpecialPushWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        assertEquals(ListenableWorker.Result.success(), runWorker<SpecialOfferPushWorker>())
        assertTrue(Prefs.PrefsStore.readBoolean("IS_SPECIAL_PAYWALL"))
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is SpecialOfferReceiver })

        appInBackground()
        // Four unlocks are counted. Before each one, notifications are cleared and the last popup
        // time is pushed back, so a notification found is from that round and the 10-minute gap
        // never blocks it.
        val shown = (1..4).count {
            app.getSystemService(NotificationManager::class.java).cancelAll()
            Prefs.preferences.edit().putLong("KEY_LAST_PUSH_TIME", LONG_AGO).commit() // popups are at least 10 minutes apart
            app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            // The broadcast is delivered on the main looper, so it must run before the
            // notification is checked.
            shadowOf(Looper.getMainLooper()).idle()
            notifications.getNotification(12537) != null
        }
        // Three of the four unlocks show the offer; the fourth is refused by the daily limit.
        assertEquals(3, shown) // SPECIAL_OFFER_PUSH_SHOW_PER_DAY
    }

    @Test
    fun foregroundWorkerAddsAMessageAndTheOpenChatListRefreshes() {
        // After a photo, with the app in front, the worker asks the chat server for the character's next message
        val character = chatCharacter(NewGirlModel.NotificationStatus.DEFAULT, lastIsPhoto = true)
        // The app is in front for this test, unlike the others.
        appInBackground(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        val activity = StartTest.launch().get()
        assertEquals(WorkInfo.State.ENQUEUED,
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("ForegroundMessageWorker").get().single().state)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        host.navController.navigate(R.id.dashboardFragment)
        // The chat list loads asynchronously; the worker runs only once the character's chat is in
        // it.
        waitFor { (host.childFragmentManager.fragments.firstOrNull() as? MatchesFragment)?.chatsAdapter?.currentList?.isNotEmpty() == true }
        val matches = host.childFragmentManager.fragments[0] as MatchesFragment

        val result = runWorker<ForegroundMessageWorker>()
        // The cast throws if the worker returned anything but Success; getInt gives 0 if
        // character_id is absent.
        assertEquals(character.id, (result as ListenableWorker.Result.Success).outputData.getInt("character_id", 0))
        // The reply, saved when it arrives, is the third message
        waitFor { matches.chatsAdapter.currentList.single { it.character.id == character.id }.messages.size == 3 }
        assertEquals(3, matches.chatsAdapter.currentList.single { it.character.id == character.id }.messages.size)
    }

    @Test
    fun backgroundWorkerNotifiesInTheAllowedHoursAndTheTapOpensThatChat() {
        // Starts with SENT_SECOND at 3:00, and the first run must post nothing.
        val character = chatCharacter(NewGirlModel.NotificationStatus.SENT_SECOND)
        assertEquals(WorkInfo.State.ENQUEUED,
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("BackgroundAppMessagesWorker").get().single().state)
        appInBackground()
        localHour(3)
        runWorker<BackgroundMessagesWorker>()
        // No notification exists with this id yet.
        assertNull(notifications.getNotification(417555))

        // In the allowed hours the character sends a photo or the chat server's reply, with the notification
        app.notificationUseCase.repository.saveCharacter(character.copy(notificationStatus = NewGirlModel.NotificationStatus.DEFAULT))
        // Both the status and the hour change before the second run.
        localHour(15)
        runWorker<BackgroundMessagesWorker>()
        waitFor { notifications.getNotification(417555) != null }
        val stored = runBlocking { chat.getMessages(character.id) }
        // The two seeded messages plus the new one.
        assertEquals(3, stored.size)
        assertTrue(stored.none { it.time == 0L }) // each message keeps its own time (the history's key)
        assertTrue(shadowOf(notifications.getNotification(417555)).contentTitle.startsWith(character.name))
        // The notification's content intent is replayed to launch the activity, standing in for a
        // tap.
        val tap = shadowOf(notifications.getNotification(417555).contentIntent).savedIntent
        val activity = StartTest.launch(tap).get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        waitFor { host.childFragmentManager.fragments.firstOrNull() is ChatFragment }
        assertEquals(character.id, (host.childFragmentManager.fragments[0] as ChatFragment).newGirlModel.id)
    }

    @Test
    fun closeChatWorkerNotifiesOnlyWhenNotificationsAreOn() {
        val character = chatCharacter(NewGirlModel.NotificationStatus.IN_CHAT)
        appInBackground()
        localHour(15)
        Prefs.preferences.edit().putBoolean("IS_NOTIFICATION_TURN_ON", false).commit()
        runWorker<CloseChatMessageWorker>("character_id" to character.id)
        // With notifications off, the worker posts nothing.
        assertNull(notifications.getNotification(653950))

        Prefs.preferences.edit().putBoolean("IS_NOTIFICATION_TURN_ON", true).commit()
        val result = runWorker<CloseChatMessageWorker>("character_id" to character.id)
        assertEquals(character.name, (result as ListenableWorker.Result.Success).outputData.getString("character_name"))
        val notification = notifications.getNotification(653950)
        assertEquals(app.getString(R.string.you_closed_chat_title, character.name), shadowOf(notification).contentTitle.toString())
        // getIntExtra defaults to 0, which could never match a real character id here.
        assertEquals(character.id, shadowOf(notification.contentIntent).savedIntent.getIntExtra("ACTION_FROM_PUSH_TO_CHAT", 0))
    }

    @Test
    fun panelServiceShowsItsPanelThePopupsAndRestartsAfterItStops() {
        chatCharacter(NewGirlModel.NotificationStatus.DEFAULT)
        // App start asks for the service; the host creates it
        val started = shadowOf(app).nextStartedService
        assertEquals(PanelService::class.java.name, started.component!!.className)
        // onStartCommand runs with flags 0 and start id 1, and the service is created with the
        // recorded intent.
        val controller = Robolectric.buildService(PanelService::class.java, started).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7001, shadowOf(controller.get()).lastForegroundNotificationId)

        // Plugging the charger in shows the popup; its close button removes it
        appInBackground()
        // Both last-popup times are set far back so neither gap blocks the charger popup.
        Prefs.preferences.edit().putLong("KEY_LAST_PUSH_TIME", LONG_AGO).putLong("KEY_LAST_STANDARD_PUSH_TIME", LONG_AGO).commit()
        // The unplugged state is sent first so that the next broadcast is a change to plugged in.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        waitFor { notifications.getNotification(12537) != null }
        val popup = notifications.getNotification(12537)
        assertEquals(MainActivity::class.java.name, shadowOf(popup.contentIntent).savedIntent.component!!.className)
        // Sent to ActionReceiver directly with the close action, as the popup's close button would
        // send it.
        app.sendBroadcast(Intent(app, ActionReceiver::class.java).putExtra("KEY_NOTIFICATION_ACTION", NotificationAction.CloseAction))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(12537))

        // An unlock 10 minutes later shows the standard popup
        Prefs.preferences.edit().putLong("KEY_LAST_PUSH_TIME", LONG_AGO).commit()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitFor { notifications.getNotification(12537) != null }
        assertNotNull(notifications.getNotification(12537))

        // Stopped, it sets an alarm that restarts it
        shadowOf(app.getSystemService(AlarmManager::class.java)).let { alarms ->
            org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
            controller.destroy()
            // Fires the alarm's PendingIntent by hand; the `!!` fails the test if no alarm was
            // scheduled.
            alarms.peekNextScheduledAlarm()!!.operation!!.send()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PanelService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    companion object {
        /**
         * Minus one day in epoch milliseconds (86,400,000 ms), so any time elapsed since then
         * exceeds the minimum popup gaps.
         */
        const val LONG_AGO = -86_400_000L
    }
}
