/*
 * Two deferred actions chosen by a type code. Type 0 navigates from the chat fragment to a fixed
 * destination with the given bundle, the same destination ConditionalLambda uses for its type 0.
 * Any other type shows a dialog through a DialogLauncher on the given activity.
 */
package app.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

import dialogs.DialogLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavControllerUtil;

public final class NavigationLambda implements Function0 {

    public final int type;
    public final Object target;
    public final Object argument;

    public NavigationLambda(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ChatFragment chatFragment = (ChatFragment) this.target;
                Bundle bundle = (Bundle) this.argument;
                NavControllerUtil.findNavController(chatFragment).navigate(2131362338, bundle, null);
                return Unit.INSTANCE;
            default:
                ((DialogLauncher) this.target).show((AppCompatActivity) this.argument, null);
                // Both branches return Unit, so the result does not tell which one ran; the dialog
                // branch passes null as the second argument of show().
                return Unit.INSTANCE;
        }
    }
}
