/*
 * On click, asks the chat fragment to hide the keyboard and then run a type-0 PairFunction0 built
 * from the fragment and character model captured at construction. The model is fixed when the
 * listener is created, so a view shown for another character needs a new listener.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class GirlActionClickListener implements View.OnClickListener {

    public final ChatFragment fragment;
    public final NewGirlModel model;

    public GirlActionClickListener(ChatFragment chatFragment, NewGirlModel newGirlModel) {
        this.fragment = chatFragment;
        this.model = newGirlModel;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        NewGirlModel newGirlModel = this.model;
        chatFragment.hideKeyboardAndThen(new PairFunction0(0, chatFragment, newGirlModel));
    }
}
