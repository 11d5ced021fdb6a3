/*
 * Ignores the clicked view and hands a ModelSelectionAction, built from type 0, the stored
 * fragment and the stored NewGirlModel, to the fragment's hideKeyboardThen.
 */
package app.chat.callbacks;

import android.view.View;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class ChatModelClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final NewGirlModel model;

    public ChatModelClickListener(ChatFragment fragment, NewGirlModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment fragment = this.fragment;
        NewGirlModel model = this.model;
        fragment.hideKeyboardThen(new ModelSelectionAction(0, fragment, model));
    }
}
