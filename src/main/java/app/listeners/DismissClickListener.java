/*
 * On click, asks ForegroundChecker to check the activity and the clicked view. When that check
 * passes, it runs the callback and then closes the holder's dialog. The callback runs before the
 * dismiss. isShown is reset to false even when the holder has no dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.notifications.ForegroundChecker;

public final class DismissClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final LoadingDialogHolder owner;

    public DismissClickListener(LoadingDialogHolder loadingDialogHolder, androidx.fragment.app.FragmentActivity fragment, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        owner = loadingDialogHolder;
        this.fragment = fragment;
        callback = function0;
    }

    @Override
    public final void onClick(View view) {
        // When the check fails, nothing happens: the callback does not run, the dialog is not
        // dismissed and isShown keeps its value.
        if (ForegroundChecker.INSTANCE.check(fragment, view)) {
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = callback;
            LoadingDialogHolder loadingDialogHolder = owner;
            function0.invoke();
            Dialog dialog = loadingDialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            loadingDialogHolder.isShown = false;
        }
    }
}
