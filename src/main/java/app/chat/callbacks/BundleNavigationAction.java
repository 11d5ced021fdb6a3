/*
 * Holds a ChatFragment and a Bundle; invoke() hands the constant 2131362603, the bundle and a null
 * third argument to m on C8.B_2.x(fragment), then returns od.E_2.a.
 */
package app.chat.callbacks;

import android.os.Bundle;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class BundleNavigationAction implements Dd.a_2 {
    public final ChatFragment fragment;
    public final Bundle bundle;

    public BundleNavigationAction(ChatFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        C8.B_2.x(fragment).m(2131362603, bundle, null);
        return od.E_2.a;
    }
}
