/*
 * Click listener whose type code, unlike its siblings, comes last in the constructor. Type 0 opens
 * a message's image through one of two callbacks, chosen by whether the message is a selfie. Any
 * other type reports the log file at the clicked row of a list to an item-click listener.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;
import clicklist.ClickListAdapter;
import logs.LogFile;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MessageClickListener implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public MessageClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MessageModel messageModel = (MessageModel) this.first;
                Function1 selfieCallback = (Function1) this.second;
                Function1 imageCallback = (Function1) this.third;
                // A selfie never falls back to the image callback: if its URL or the selfie
                // callback is null, nothing happens even when the image callback is set.
                if (messageModel.isSelfie()) {
                    String imageUrl = messageModel.getImageUrl();
                    if (imageUrl != null && selfieCallback != null) {
                        selfieCallback.invoke(imageUrl);
                        return;
                    }
                    return;
                }
                String imageUrl2 = messageModel.getImageUrl();
                if (imageUrl2 != null && imageCallback != null) {
                    imageCallback.invoke(imageUrl2);
                    return;
                }
                return;
            default:
                ((ClickListAdapter.OnItemClickListener) this.first).onItemClick((LogFile) ((List) this.second).get(((ClickListAdapter.ClickListViewHolder) this.third).getAdapterPosition()));
                return;
        }
    }
}
