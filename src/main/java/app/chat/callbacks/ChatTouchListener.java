/*
 * Sets the fragment's messagePending flag on each touch and leaves the handling to the touched
 * view.
 */
package app.chat.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class ChatTouchListener implements View.OnTouchListener {
    public final ChatFragment fragment;

    public ChatTouchListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This runs for every event, including moves and releases, before delegation. With a null
        // view the method returns true, which reports the event as consumed.
        fragment.messagePending = true;
        // Forward the event to the view
        return v != null ? v.onTouchEvent(event) : true;
    }
}
