/*
 * Ignores the clicked view and passes a FragmentAction built from type 2, the stored fragment and
 * the stored model to the fragment's hideKeyboardThen.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import actions.FragmentAction;

public final class ChatModelAltClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final NewGirlModel model;

    public ChatModelAltClickListener(ChatFragment fragment, NewGirlModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The fragment and model captured at construction alone decide what happens; the View
        // argument is never read.
        ChatFragment fragment = this.fragment;
        NewGirlModel model = this.model;
        fragment.hideKeyboardThen(new FragmentAction(2, fragment, model));
    }
}
