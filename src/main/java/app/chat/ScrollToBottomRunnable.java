/*
 * Runs a SwitchRunnable for the stored position on the UI thread, but only while the chat's
 * message list is neither computing a layout nor being scrolled.
 */
package app.chat;

import app.databinding.ChatFragmentBinding;
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class ScrollToBottomRunnable implements Runnable {

    public final ChatFragment fragment;
    public final int position;

    public ScrollToBottomRunnable(ChatFragment chatFragment, int position) {
        this.fragment = chatFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ChatFragment chatFragment = this.fragment;
        // Scroll state 0 is RecyclerView's idle state; when either check fails the request is
        // dropped, not retried.
        if (!((ChatFragmentBinding) chatFragment.getBinding()).messageList.isComputingLayout() && ((ChatFragmentBinding) chatFragment.getBinding()).messageList.getScrollState() == 0) {
            chatFragment.requireActivity().runOnUiThread(new SwitchRunnable(this.position, 0, chatFragment));
        }
    }
}
