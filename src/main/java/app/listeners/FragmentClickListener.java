/*
 * Click listener whose action is picked by a tag. For tag 0 it treats the stored listener as an
 * AlertDialog and the target as a Kotlin callback. Any other tag matches no case, so the click
 * does nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;


public final class FragmentClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener listener;
    public final int tag;
    public final Object target;

    public FragmentClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, int i) {
        tag = i;
        listener = onCreateContextMenuListener;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object source = this.listener;
        Object payload = this.target;
        switch (this.tag) {
            case 0:
                Dialog dialog = (AlertDialog) source;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) payload;
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dialog.dismiss();
                function0.invoke();
                return;
        }
    }
}
