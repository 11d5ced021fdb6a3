/*
 * Type 0 passes the stored Bundle, the constant 2131362338 and null to m on C8.B_2.x(fragment),
 * just as BundleNavigateAction does. Any other type calls c on an Ob.j_2 with an AppCompatActivity
 * and null. Both branches return od.E_2.a.
 */
package app.chat.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment;

public final class NavigateOrShowAction implements Dd.a_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public NavigateOrShowAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    ChatFragment fragment = (ChatFragment) this.first;
                    Bundle bundle = (Bundle) this.second;
                    C8.B_2.x(fragment).m(2131362338, bundle, null);
                    return od.E_2.a;
                }
            default:
                ((Ob.j_2) this.first).c((AppCompatActivity) this.second, null);
                return od.E_2.a;
        }
    }
}
