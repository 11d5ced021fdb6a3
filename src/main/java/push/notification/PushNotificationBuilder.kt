/*
 * Builds RemoteViews layouts for a chat push notification about one character, in big, collapsed
 * and default forms. Every form wires the same tap target to createChatPendingIntent, which opens
 * MainActivity with a push action. The big form also gets a cancel button that sends a broadcast
 * to CommandsListenerBroadcast. The big and collapsed forms take their two texts from the caller's
 * pair. The default form builds a bold name plus message and picks an avatar from the stored user
 * preference.
 */
package push.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.RemoteViews
import app.notifications.Prefs
import app.popup.PopupModel
import com.nortalio.chat.R
import com.nortalio.chat.data.pushnotifications.receiver.CommandsListenerBroadcast
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity

class PushNotificationBuilder(
    val context: Context,
    val type: PopupModel,
    val character: NewGirlModel
) {
    /**
     * Text shown after the name in buildDefaultView; as a var it can be replaced before that
     * method is called.
     */
    var message: String = "Hello, my sweetie! How are you doing? \ud83d\ude0a"

    fun createChatPendingIntent(): PendingIntent {
        val intent = Intent(
            context,
            MainActivity::class.java
        ).apply {
            action = "ACTION_FROM_PUSH_TO_CHAT"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Only the UnlockSpecialOfferNotification type adds this extra; other types carry just
            // the action and flags.
            if (this@PushNotificationBuilder.type is PopupModel.UnlockSpecialOfferNotification) {
                putExtra("KEY_NOTIFICATION_TO_CHAT_ID", "EXTRA_OPEN_SPECIFIC_PUSH")
            }
        }
        
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // Android 12 and later require an explicit mutability flag such as FLAG_IMMUTABLE.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The request code is the character id plus a fixed offset, so each character gets its own
        // PendingIntent and updating one leaves another's extras alone; e.g. id 5 gives 7643261.
        return PendingIntent.getActivity(context, character.id + 7643256, intent, flags)
    }

    @SuppressLint("RemoteViewLayout")
    fun buildCommandView(notificationText: Pair<String, String>): RemoteViews {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.notification_view_big)
        // 8 is View.GONE, so the view is hidden only on API 31 and above, while lower versions
        // keep it visible and clickable.
        if (Build.VERSION.SDK_INT >= 31) {
            remoteViews.setViewVisibility(R.id.vlAvatarDefaultAvatarSentShortCutTypeImage, 8)
        }
        val intent = Intent(context, CommandsListenerBroadcast::class.java).apply {
            action = "NOTIFICATION_COMMAND_CANCEL_PUSH"
        }
        // With request code 0 and no extras, every builder gets the same broadcast PendingIntent
        // for the cancel command.
        val broadcast = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(
            R.id.vlAvatarDefaultAvatarSentShortCutTypeImage,
            broadcast
        )
        // The pair's first value fills one text view and its second fills the other; the collapsed
        // layout uses the same two ids.
        remoteViews.setTextViewText(R.id.imageViewAlowStart, notificationText.first)
        remoteViews.setTextViewText(R.id.listAvatarSelectedGoupViewMaskView, notificationText.second)
        // This id is the tap target in all three layouts, each time pointing to a freshly built
        // chat PendingIntent.
        remoteViews.setOnClickPendingIntent(
            R.id.vlDefaultAvatarNotifyEllipsisRowBtn,
            createChatPendingIntent()
        )
        return remoteViews
    }

    @SuppressLint("RemoteViewLayout")
    fun buildCollapsedView(notificationText: Pair<String, String>): RemoteViews {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.notification_view_small)
        remoteViews.setTextViewText(R.id.imageViewAlowStart, notificationText.first)
        remoteViews.setTextViewText(R.id.listAvatarSelectedGoupViewMaskView, notificationText.second)
        remoteViews.setOnClickPendingIntent(
            R.id.vlDefaultAvatarNotifyEllipsisRowBtn,
            createChatPendingIntent()
        )
        return remoteViews
    }

    @SuppressLint("RemoteViewLayout")
    fun buildDefaultView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_view)
        // Only the name is wrapped in bold tags, but the whole string is parsed as HTML, so markup
        // inside the name or message is interpreted too.
        val fromHtml =
            Html.fromHtml("<b>" + character.name + "</b>: " + message)
        val userLike = Prefs.getGenderData().userLike
        val userLikeTypeGirls = UserLikeEnum.GIRLS.type
        val girlsAvatar = R.drawable.avatar_small_multiple_ai_girls
        // GIRLS gives the girls avatar, BOYS the boys one and ALL the mixed one; any other value,
        // such as an unknown type, falls back to the girls avatar.
        val avatar = if (userLike != userLikeTypeGirls) {
            val userLikeTypeBoys = UserLikeEnum.BOYS.type
            if (userLike != userLikeTypeBoys) {
                val userLikeTypeAll = UserLikeEnum.ALL.type
                if (userLike == userLikeTypeAll) R.drawable.avatar_small_multiple_ai_girls_and_boys else girlsAvatar
            } else {
                R.drawable.avatar_small_multiple_ai_boys
            }
        } else girlsAvatar

        remoteViews.setImageViewResource(R.id.girlImageNotification, avatar)
        remoteViews.setTextViewText(R.id.characterNameNotification, fromHtml)
        remoteViews.setOnClickPendingIntent(
            R.id.vlDefaultAvatarNotifyEllipsisRowBtn,
            createChatPendingIntent()
        )
        return remoteViews
    }
}
