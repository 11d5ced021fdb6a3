/*
 * A click listener whose type decides how first, second and third are read. Type 0 treats them as
 * a MessageModel and two handlers. It sends the image URL to the selfie handler when the message
 * is a selfie and to the image handler otherwise, and skips the call when the URL or the chosen
 * handler is null. Other types pass the list item at the holder's adapter position to a on first.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;

import java.util.List;

public final class MessageSelfieClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the sibling listeners, this constructor takes type as its last argument.
     */
    public MessageSelfieClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                {
                    MessageModel message = (MessageModel) this.first;
                    Dd.l_2 selfieHandler = (Dd.l_2) this.second;
                    Dd.l_2 imageHandler = (Dd.l_2) this.third;
                    // Only one handler is ever called per click; a selfie never falls back to the
                    // image handler when selfieHandler is null.
                    if (message.isSelfie()) {
                        String url = message.getImageUrl();
                        if (url != null && selfieHandler != null) {
                            selfieHandler.invoke(url);
                        }
                    } else {
                        String url = message.getImageUrl();
                        if (url != null && imageHandler != null) {
                            imageHandler.invoke(url);
                        }
                    }
                    return;
                }
            default:
                ((Wb.a_2.a_3) this.first).a((Zb.a_2) ((List) this.second).get(((Wb.a_2.b_2) this.third).getAdapterPosition()));
                return;
        }
    }
}
