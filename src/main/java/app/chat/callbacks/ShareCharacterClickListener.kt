/*
 * Shares an image message on click. The context comes from the holder's ImageMessageBinding root
 * view, and the image URL, text and name come from the message and character models.
 */
package app.chat.callbacks

import android.view.View
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import helpers.ShareUtils
import v5.ImageMessageBinding

class ShareCharacterClickListener(
    val holder: MessageViewHolder,
    val message: MessageModel,
    val character: NewGirlModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = (holder.binding as ImageMessageBinding).rootView.context
        val imageUrl = message.imageUrl
        val name = character.name
        val text = message.message
        // Blank text, including whitespace only, becomes a null caption.
        val caption = if (text.isBlank()) null else text

        ShareUtils.share(
            context = context,
            imageUrl = imageUrl,
            name = name,
            caption = caption
        )
    }
}
