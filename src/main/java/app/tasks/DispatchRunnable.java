/*
 * Deferred task whose tag picks one of ten branches; each casts first and second to fixed types
 * and makes one call, mostly into ad SDK and WebView helpers. Tag 0 passes an Exception to v on
 * field r of the player reached through a PlayerHolder. The casts are unchecked, so a tag paired
 * with the wrong objects throws ClassCastException where the task runs, not where it was built.
 */
package app.tasks;

import android.webkit.WebView;

import com.applovin.impl.g8_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import java.lang.ref.WeakReference;

import yads.cj3;
import yads.co0;
import yads.n7_2;
import yads.oj3;
import yads.tk2;
import yads.zn0;

public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        tag = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 0:
                PlayerHolder holder = (PlayerHolder) first;
                Exception exception = (Exception) second;
                androidx.media3.exoplayer.e_2.b_2 playerBinding = holder.listener;
                int i = util.Util2.sdkInt;

                // The exception is passed on unchanged; it is not logged or wrapped here.
                playerBinding.this$0.r.v(exception);
                return;
            case 1:
                ((cj3) first).a((oj3) second);
                return;
            // The argument order flips: the static method on tk2 takes the n7_2 object first and
            // the tk2 instance second.
            case 2:
                tk2.a((n7_2) first, (tk2) second);
                return;
            case 3:
                ((zn0) first).a((co0) second);
                return;
            case 4:
                g8_2.a((g8_2) first, (WeakReference) second);
                return;
            case 5:
                MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) first, (String) second);
                return;
            case 6:
                com.applovin.impl.sdk.l_2.c((com.applovin.impl.sdk.l_2) first, (AppLovinBidTokenCollectionListener) second);
                return;
            case 7:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) first, (AppLovinAd) second);
                return;
            case 8:
                ja.b_2.a((ja.b_2) first, (String) second);
                return;
            // Tags 9 and above all land here, with first as the WebView and second as an instance
            // of the callee's class.
            default:
                ka.b_2.c_2.b((WebView) first, (ka.b_2.c_2) second);
                return;
        }
    }
}
