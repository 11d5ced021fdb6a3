/*
 * Defers one of nine two-object actions. Each kind casts target and arg to a fixed pair of types
 * and passes both to a static method. The kind and the two objects must be chosen together,
 * because a mismatch throws ClassCastException only when run executes.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import cache.LongCache;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.k;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.vungle.ads.internal.load.c_2$b;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

import loading.LoadResult;

import yads.cq;
import yads.nk3;

public final class MultiRunnable implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order kind, target, arg.
     */
    public MultiRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cq instance is passed as the first argument of its own class's static
                // method.
                cq.a((cq) this.target, (Bitmap) this.arg);
                break;
            case 1:
                nk3.a((ViewGroup) this.target, (View) this.arg);
                break;
            case 2:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) this.target, (MaxAd) this.arg);
                break;
            case 3:
                com.applovin.impl.mediation.h_2.h((com.applovin.impl.mediation.h_2) this.target, (Runnable) this.arg);
                break;
            case 4:
                // The initialization listener is handed over with the k instance; run itself calls
                // nothing on it.
                k.m((k) this.target, (AppLovinSdk.SdkInitializationListener) this.arg);
                break;
            case 5:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.arg);
                break;
            case 6:
                c_2$b.b((com.vungle.ads.internal.load.c_2) this.target, (LoadResult) this.arg);
                break;
            case 7:
                // The LongSparseArray goes to LongCache.Updater.update together with the cache it
                // belongs to.
                LongCache.Updater.update((LongCache) this.target, (LongSparseArray) this.arg);
                break;
            // This branch handles kind 8 and also any out-of-range value such as -1 or 9.
            default:
                io.appmetrica.analytics.impl.L0_2.a((io.appmetrica.analytics.impl.L0_2) this.target, (PluginErrorDetails) this.arg);
                break;
        }
    }
}
