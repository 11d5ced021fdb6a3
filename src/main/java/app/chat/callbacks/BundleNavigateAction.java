/*
 * Stores a ChatFragment and a Bundle; invoke() passes the bundle, the constant 2131362338 and null
 * to m on C8.B_2.x(fragment), then returns od.E_2.a.
 */
package app.chat.callbacks;

import android.os.Bundle;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class BundleNavigateAction implements Dd.a_2 {
    public final ChatFragment fragment;
    public final Bundle bundle;

    public BundleNavigateAction(ChatFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        C8.B_2.x(fragment).m(2131362338, bundle, null);
        return od.E_2.a;
    }
}
