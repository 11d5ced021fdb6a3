package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.chat.util.ChatUtilsKt;
import app.databinding.FragmentUserNameBinding;
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment;

/**
 * listener is declared as OnCreateContextMenuListener but is cast to AlertDialog or
 * UserNameFragment depending on the tag.
 */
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
                Dd.a_2 function0 = (Dd.a_2) payload;
                // Dismissal comes first, so the callback runs after the dialog has been told to
                // close.
                dialog.dismiss();
                function0.invoke();
                return;
            default:
                UserNameFragment userNameFragment = (UserNameFragment) source;
                FragmentUserNameBinding binding = (FragmentUserNameBinding) payload;
                int i = UserNameFragment.MAX_PROGRESS;

                // Submission is launched as a coroutine in the fragment's lifecycle scope instead
                // of running inside onClick.
                coroutines.CoroutineLauncher.launch(ChatUtilsKt.lifecycleScope(userNameFragment), null, null, new onboarding.SubmitUserNameTask(binding, userNameFragment, null), 3);
                return;
        }
    }
}
