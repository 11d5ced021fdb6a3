/*
 * Runs the stored Kotlin callback once for each dismissal of the dialog it is registered on; the
 * dialog argument is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final kotlin.jvm.functions.Function0 callback;

    public DismissCallbackListener(kotlin.jvm.functions.Function0 function0) {
        callback = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.invoke();
    }
}
