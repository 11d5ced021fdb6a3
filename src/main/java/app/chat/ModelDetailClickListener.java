/*
 * On click, hides the keyboard through the chat fragment and then runs the type-0
 * ChatActionLambda. That action navigates either to a fixed destination or up the back stack,
 * depending on the character's id and the fragment's navigation arguments.
 */
package app.chat;

import android.view.View;

import com.nortalio.chat.domain.models.NewGirlModel;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class ModelDetailClickListener implements View.OnClickListener {

    public final ChatFragment fragment;
    public final NewGirlModel model;

    public ModelDetailClickListener(ChatFragment chatFragment, NewGirlModel newGirlModel) {
        this.fragment = chatFragment;
        this.model = newGirlModel;
    }

    @Override
    public final void onClick(View view) {
        NewGirlModel newGirlModel = this.model;
        ChatFragment chatFragment = this.fragment;
        chatFragment.hideKeyboardAndThen(new ChatActionLambda(0, newGirlModel, chatFragment));
    }
}
