/*
 * Turns a view click into one of four actions, picked by the integer tag given at construction,
 * and casts the stored target to the type that tag expects. Tag 0 dismisses an AlertDialog. Tag 1
 * invokes a callback when one is present. Tag 2 sets field k of its target to NETWORK and calls
 * c(). Any other tag clears an edit field and then calls the target's q(). If the target's type
 * does not match its tag, the cast throws ClassCastException on click.
 */
package app.listeners;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class ActionClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        tag = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            case 1:
                Dd.a_2 function0 = (Dd.a_2) target;
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putInt("item", 1);
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                Xb.i_2 source = (Xb.i_2) target;
                Xb.m_2 current = source.k;
                Xb.m_2 network = Xb.m_2.NETWORK;
                // The check skips c() when k already equals NETWORK, so repeated clicks do not run
                // it again.
                if (current != network) {
                    source.k = network;
                    source.c();
                    return;
                }
                return;
            default:
                Y7.f_2 delegate = (Y7.f_2) target;
                EditText editText = delegate.i;
                // With no edit field, the branch returns without calling q(); a field whose text
                // is null still reaches q().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
