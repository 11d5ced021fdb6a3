/*
 * On click, passes the message's image URL to the handler only when both are non-null; otherwise
 * the click does nothing.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;

public final class MessageImageClickListener implements View.OnClickListener {
    public final MessageModel message;
    /**
     * Declared as Dd.l_2 but filled from an ImageUrlCallback parameter, so the constructor accepts
     * only that subtype.
     */
    public final Dd.l_2 imageHandler;

    public MessageImageClickListener(MessageModel message, ImageUrlCallback imageHandler) {
        this.message = message;
        this.imageHandler = imageHandler;
    }

    @Override
    public final void onClick(View v) {
        String url = message.getImageUrl();
        if (url != null && imageHandler != null) {
            imageHandler.invoke(url);
        }
    }
}
