/*
 * A click listener that dispatches on type across four unrelated actions and casts first and
 * second to whatever each branch expects. Type 0 forwards a message's image URL to a handler when
 * both are non-null. Type 1 passes a NewGirlModel to the adapter's modelClickCallback. Type 2
 * hands both objects and the clicked view to yads.n0_2.a. Any other type invokes a stored action
 * and then calls b(3) on a Snackbar.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.MessageModel;
import com.nortalio.chat.domain.models.NewGirlModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import modellist.ModelAdapter;
import yads.u90;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                {
                    MessageModel message = (MessageModel) this.first;
                    Dd.l_2 handler = (Dd.l_2) this.second;
                    String url = message.getImageUrl();
                    if (url != null && handler != null) {
                        handler.invoke(url);
                    }
                    return;
                }
            case 1:
                {
                    ModelAdapter adapter = (ModelAdapter) this.first;
                    NewGirlModel model = (NewGirlModel) this.second;
                    // modelClickCallback is called without a null check, so the adapter must have
                    // one set before any click arrives.
                    adapter.modelClickCallback.invoke(model);
                    return;
                }
            case 2:
                yads.n0_2.a((yads.n0_2) this.first, (u90) this.second, v);
                return;
            default:
                {
                    Dd.a_2 dismissAction = (Dd.a_2) this.first;
                    BaseTransientBottomBar snackbar = (Snackbar) this.second;
                    // The action runs before b(3), so it still runs even if b later throws.
                    dismissAction.invoke();
                    // Dismiss the snackbar
                    snackbar.b(3);
                    return;
                }
        }
    }
}
