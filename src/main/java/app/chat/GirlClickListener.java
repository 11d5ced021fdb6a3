/*
 * On click, asks the chat fragment to hide the keyboard and then run a ChatGirlAction for the
 * fragment and character captured at construction. The listener does nothing itself beyond handing
 * that action to the fragment.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class GirlClickListener implements View.OnClickListener {

    public final ChatFragment fragment;
    public final NewGirlModel model;

    public GirlClickListener(ChatFragment chatFragment, NewGirlModel newGirlModel) {
        this.fragment = chatFragment;
        this.model = newGirlModel;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        NewGirlModel newGirlModel = this.model;
        chatFragment.hideKeyboardAndThen(new ChatGirlAction(chatFragment, newGirlModel));
    }
}
