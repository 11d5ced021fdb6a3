/*
 * Stores a target and a kind and, when run, casts the target to the type that kind expects and
 * calls one method on it.
 */
package app.tasks2;

import androidx.fragment.app.l_2;

import com.monetization.ads.exo.source.dash.i_2;

import h9.d_2;

import yads.wc2;

/** Runs one of several actions on the target; kind selects which. */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The cast happens only here, so a wrong target type fails with ClassCastException when
        // run, not when constructed; kinds other than 0 to 2 expect a d_2.
        switch (kind) {
            case 0: { ((i_2) target).f(); break; }
            case 1: { wc2.a((wc2) target); break; }
            case 2: { l_2.b((l_2) target); break; }
            default: { ((d_2) target).b(); break; }
        }
    }
}
