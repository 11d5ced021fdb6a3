/*
 * Defers one of six two-object actions chosen by kind, each passing target and arg to a static
 * helper. Kinds 0 to 4 are explicit, and any other value loads a Uri into an ImageView.
 */
package app.dispatch;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.f4_2;
import com.applovin.impl.n2_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;

import yads.g9_2;
import yads.ps;
import yads.so;
import yads.v02;
import yads.w02;

public final class ViewUpdateRunnable implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order kind, target, arg.
     */
    public ViewUpdateRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ps.a((ps) this.target, (g9_2) this.arg);
                break;
            case 1:
                so.a((so) this.target, (g9_2) this.arg);
                break;
            case 2:
                v02.a((v02) this.target, (w02) this.arg);
                break;
            case 3:
                f4_2.e((f4_2) this.target, (WebView) this.arg);
                break;
            case 4:
                n2_2.d((n2_2) this.target, (AppLovinAd) this.arg);
                break;
            default:
                // Here arg comes before target: arg must be the Uri and target the ImageView.
                ImageViewUtils.d((Uri) this.arg, (ImageView) this.target);
                break;
        }
    }
}
