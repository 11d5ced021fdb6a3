/*
 * Click listener for two screens, chosen by the type code: type 0 acts on a chat fragment and any
 * other type on a settings fragment. On the chat screen a tap counts only while the overlay view
 * is visible, and it then hides the keyboard before running a DeferredAccess action. On the
 * settings screen, taps are counted in the fragment's pendingRequestCode field, and the seventh
 * builds and shows an access code dialog.
 */
package app.chat;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui.base.BaseFragment;
import app.ui.callbacks.DeferredAccess;
import app.ui.dialog.DialogBuilder;
import app.ui.settings.AccessCodeConfirmListener;
import app.ui.settings.DismissListener;
import app.databinding.ChatFragmentBinding;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final BaseFragment owner;

    public ViewClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChatFragment chatFragment = (ChatFragment) this.owner;
                // Visibility 0 is View.VISIBLE; with the overlay invisible or gone, the tap is
                // ignored.
                if (((ChatFragmentBinding) chatFragment.getBinding()).overlayView.getVisibility() == 0) {
                    chatFragment.hideKeyboardAndThen(new DeferredAccess(chatFragment, 1));
                    return;
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                // Each tap cancels the pending updateRunnable, so it can run only after 500 ms
                // pass with no further tap.
                settingsFragment.mainHandler.removeCallbacks(settingsFragment.updateRunnable);
                int tapCount = settingsFragment.pendingRequestCode + 1;
                settingsFragment.pendingRequestCode = tapCount;
                // Seven quick taps open the access code dialog.
                if (tapCount >= 7) {
                    // The counter is reset before the dialog check, so a run that reaches 7 while
                    // the dialog is already showing simply starts counting again.
                    settingsFragment.pendingRequestCode = 0;
                    Dialog dialog = settingsFragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        EditText editText = new EditText(settingsFragment.requireContext());
                        // 129 combines the text input class with the password variation, so the
                        // typed code is masked.
                        editText.setInputType(129);
                        editText.setHint("Enter access code");
                        DialogBuilder builder = new DialogBuilder(settingsFragment.requireContext(), 0).applyStyle().setView(editText);
                        builder.setPositiveAction(new AccessCodeConfirmListener(editText, settingsFragment));
                        builder.setNegativeAction(new DismissListener());
                        // The dialog is kept on the fragment so that a later seventh tap sees it
                        // showing and does not open a second one.
                        settingsFragment.dialog = builder.create();
                        settingsFragment.dialog.show();
                        return;
                    }
                    return;
                }
                // Only counts below 7 reach this line, so the runnable is rescheduled for those
                // taps and stays cancelled after the seventh.
                settingsFragment.mainHandler.postDelayed(settingsFragment.updateRunnable, 500);
                return;
        }
    }
}
