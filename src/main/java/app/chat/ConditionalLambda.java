/*
 * Holds two deferred actions selected by a type code. Type 0 navigates from the chat screen to a
 * fixed destination with a bundle of arguments. Any other type tries to start a coroutine guarded
 * by a launch gate, and its return value reports whether the work was launched.
 */
package app.chat;

import android.os.Bundle;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavControllerUtil;
import ui.launch.LaunchGate;
import ui.launch.LaunchGateAction;

public final class ConditionalLambda implements Function0 {

    public final int type;
    public final Object first;
    public final Object second;

    public ConditionalLambda(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ChatFragment chatFragment = (ChatFragment) this.first;
                Bundle bundle = (Bundle) this.second;
                NavControllerUtil.findNavController(chatFragment).navigate(2131362338, bundle, null);
                return Unit.INSTANCE;
            default:
                LaunchGate launchGate = (LaunchGate) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                // When canLaunch() is false nothing is started and FALSE is returned, so callers
                // can tell a skipped launch from a started one.
                if (launchGate.canLaunch()) {
                    // The LaunchGateAction is built around the same gate that was just checked,
                    // and the two leading launcher arguments are left null.
                    CoroutineLauncher.launch(coroutineScope, null, null, new LaunchGateAction(launchGate, null), 3);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
