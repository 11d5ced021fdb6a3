/*
 * Click listener covering three unrelated cases by type code. The first is an image tap that hands
 * a message's URL to an optional callback. The second is a character-list tap that reports the
 * bound model to the adapter's click callback. The third is a snackbar action that runs a callback
 * and then dismisses the snackbar. The two stored objects change meaning with the type, so each
 * constructor call must match its type.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;
import com.nortalio.chat.domain.models.NewGirlModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import chat.ui.GirlListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;

    public MultiClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MessageModel messageModel = (MessageModel) this.first;
                Function1 callback = (Function1) this.second;
                String imageUrl = messageModel.getImageUrl();
                if (imageUrl != null && callback != null) {
                    callback.invoke(imageUrl);
                    return;
                }
                return;
            case 1:
                GirlListAdapter girlListAdapter = (GirlListAdapter) this.first;
                NewGirlModel newGirlModel = (NewGirlModel) this.second;
                // getOnClickCallback() is invoked without a null check, so the adapter must have a
                // callback set before an item can be tapped.
                girlListAdapter.getOnClickCallback().invoke(newGirlModel);
                return;
            default:
                Function0 action = (Function0) this.first;
                BaseTransientBottomBar snackbar = (Snackbar) this.second;
                // The action runs first; if it throws, dismiss() is skipped and the snackbar stays
                // on screen.
                action.invoke();
                snackbar.dismiss();
                return;
        }
    }
}
