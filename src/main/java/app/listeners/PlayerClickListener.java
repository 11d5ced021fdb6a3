/*
 * Two actions picked by tag: tag 0 dismisses an AlertDialog. Any other tag reads field k0 from the
 * outer object of the stored inner-class instance; when it is set and k(29) returns true, it
 * passes a value built from p() to l() and closes the outer object's l.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import e2.y_2;

public final class PlayerClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public PlayerClickListener(Object obj, int i) {
        tag = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            default:
                androidx.media3.ui.c_2 playerView = ((androidx.media3.ui.c_2.i_2) target).this$0$;
                y_2 player = playerView.k0;
                // Both the null check and k(29) must pass; otherwise l stays open and nothing
                // changes.
                if (player != null && player.k(29)) {
                    player.l(player.p().a().b(3).d().a());
                    playerView.l.dismiss();
                    return;
                }
                return;
        }
    }
}
