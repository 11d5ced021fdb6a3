/*
 * Click listener that opens the report dialog for an image message, passing the message's image
 * URL, the model's name and the message text as caption.
 */
package app.chat

import android.view.View
import databinding.ImageMessageBinding
import app.listeners.DialogUtils
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel

class ShareMessageClickListener(
    val binding: MessageViewHolder,
    val scheduleExactAndAllowWhileIdleAlarm: MessageModel,
    val params: NewGirlModel
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val context =
            (binding.binding as ImageMessageBinding).root.context
        // Blank text becomes null. For example, "  " is passed as null rather than as an empty
        // caption.
        DialogUtils.showReportDialog(
            context,
            scheduleExactAndAllowWhileIdleAlarm.imageUrl,
            params.name,
            scheduleExactAndAllowWhileIdleAlarm.message.ifBlank { null })
    }
}
