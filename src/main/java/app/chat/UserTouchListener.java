/*
 * Marks the chat fragment as loading more on every touch, then lets the view process the touch
 * normally.
 */
package app.chat;

import android.view.MotionEvent;
import android.view.View;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class UserTouchListener implements View.OnTouchListener {

    public final ChatFragment fragment;

    public UserTouchListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.isLoadingMore = true;
        if (view != null) {
            return view.onTouchEvent(motionEvent);
        }
        // A null view has no handler, so the event is reported as consumed.
        return true;
    }
}
