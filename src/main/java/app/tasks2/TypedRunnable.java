/*
 * Defers one of six actions on a stored target until run, with kind choosing both the action and
 * the type the target is cast to.
 */
package app.tasks2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.PlayerView;
import androidx.work.CoroutineWorker;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.monetization.ads.exo.source.dash.i_2;

/** Runs one of several actions on the target; kind selects which. */
public final class TypedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TypedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { ((i_2) target).h(); break; }
            case 1: { CoroutineWorker.a((CoroutineWorker) target); break; }
            case 2: { com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) target); break; }
            case 3: { MaxAdPlacer.c((MaxAdPlacer) target); break; }
            // Requests a redraw of the PlayerView on a later draw pass.
            case 4: { ((PlayerView) target).invalidate(); break; }
            default: {
                // Kind 5 and above: the target must be a View, whose context supplies the input
                // method service, and the soft keyboard is requested for that view with no flags.
                InputMethodManager imm = (InputMethodManager) ((View) target).getContext().getSystemService("input_method");
                imm.showSoftInput((View) target, 0);
                break;
            }
        }
    }
}
