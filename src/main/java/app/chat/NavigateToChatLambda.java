/*
 * Deferred action that navigates from the chat fragment to a fixed destination, passing the bundle
 * captured at construction and no navigation options. It returns Unit so it fits any no-argument
 * callback slot.
 */
package app.chat;

import android.os.Bundle;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavControllerUtil;

public final class NavigateToChatLambda implements Function0 {

    public final ChatFragment fragment;
    public final Bundle arguments;

    public NavigateToChatLambda(ChatFragment chatFragment, Bundle bundle) {
        this.fragment = chatFragment;
        this.arguments = bundle;
    }

    @Override
    public final Object invoke() {
        NavControllerUtil.findNavController(this.fragment).navigate(2131362603, this.arguments, null);
        return Unit.INSTANCE;
    }
}
