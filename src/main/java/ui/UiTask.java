/*
 * A Runnable that carries one object and a type code given at construction. run casts the object
 * to the type that code expects and passes it on. Code 1 releases a SurfaceOwner's surface inline,
 * and any code outside 0 to 7 is handled as a MaxNativeAdView.
 */
package ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.webkit.WebView;

import async.Operation;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.h1_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.o8_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.yandex.div.core.view2.errors.VariableMonitorView;

import java.util.Iterator;

import video.SurfaceOwner;

import yads.ek2;
import yads.if_;

public final class UiTask implements Runnable {
    public final int type;
    public final Object widgets;

    /**
     * The type code must fit the object's class, because a mismatch fails with a
     * ClassCastException only when run is called.
     */
    public UiTask(Object obj, int i) {
        this.type = i;
        this.widgets = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VariableMonitorView.a((VariableMonitorView) this.widgets);
                return;
            case 1:
                SurfaceOwner owner = (SurfaceOwner) this.widgets;
                Surface surface = owner.surface;
                // Listeners are notified only when a Surface exists, and before anything is
                // released, so they can stop using it while it is still valid.
                if (surface != null) {
                    Iterator it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        ((SurfaceOwner.Listener) it.next()).onSurfaceReleased();
                    }
                }
                SurfaceTexture surfaceTexture = owner.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both references are cleared after release, so a second run finds nulls and
                // neither notifies nor releases again.
                owner.surfaceTexture = null;
                owner.surface = null;
                return;
            case 2:
                ((ek2) this.widgets).g();
                return;
            case 3:
                if_.a((Operation) this.widgets);
                return;
            case 4:
                a_2.k((a_2) this.widgets);
                return;
            case 5:
                h1_2.c((Context) this.widgets);
                return;
            case 6:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.widgets);
                return;
            case 7:
                o8_2.f((WebView) this.widgets);
                return;
            default:
                MaxNativeAdView.c((MaxNativeAdView) this.widgets);
                return;
        }
    }
}
