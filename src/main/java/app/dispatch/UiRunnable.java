/*
 * Defers one of four two-object actions chosen by kind. Kind 0 calls an instance method on target,
 * and the rest pass target and arg to static helpers.
 */
package app.dispatch;

import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.g_2;
import com.applovin.impl.n2_2;
import com.applovin.impl.w1_2;
import com.vungle.ads.internal.ui.d_2;

import yads.cl;

public final class UiRunnable implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order kind, target, arg.
     */
    public UiRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((cl) this.target).b((String) this.arg);
                break;
            case 1:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target, (n2_2) this.arg);
                break;
            case 2:
                w1_2.h((g_2) this.target, (Runnable) this.arg);
                break;
            // Handles kind 3 and any other value outside 0 to 2.
            default:
                d_2.i((d_2) this.target, (WebView) this.arg);
                break;
        }
    }
}
