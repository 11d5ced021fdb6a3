/*
 * Defers one of three three-object actions chosen by kind. Kinds 0 and 1 forward to existing
 * methods. Any other kind registers a callback on the SurfaceView's root surface control, runs the
 * supplied runnable and finishes with a second call on a freshly created transaction. That last
 * path depends on the root surface control being present.
 */
package app.dispatch;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;

import androidx.media3.ui.PlayerView;

import callback.SurfaceCallback;

import com.applovin.impl.c5_2;
import com.applovin.impl.d5_2;
import com.applovin.impl.p5_2;

import compat.TransactionFactory;

import surface.SurfaceHelper;

import yads.cl;
import yads.mx0;
import yads.va0;

public final class SurfaceRunnable implements Runnable {
    // Selects the branch taken by run.
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Kind comes last, after target, arg and extra.
     */
    public SurfaceRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((cl) this.target).b((mx0) this.arg, (va0) this.extra);
                break;
            case 1:
                p5_2.e((p5_2) this.target, (d5_2) this.arg, (c5_2.a_2) this.extra);
                break;
            default:
                PlayerView.e_2 holder = (PlayerView.e_2) this.target;
                SurfaceView surfaceView = (SurfaceView) this.arg;
                Runnable runnable = (Runnable) this.extra;
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // getRootSurfaceControl returns null when the view is not attached, for example,
                // and then nothing happens, including the runnable, so callers cannot rely on it
                // running.
                if (rootSurfaceControl != null) {
                    // Stores the object from a_2.b() in holder.a before registering it with the
                    // root control, so the holder keeps the same object that SurfaceHelper.apply
                    // received.
                    SurfaceHelper.apply((holder.a = com.google.android.gms.common.api.a_2.b()).add(rootSurfaceControl, new SurfaceCallback()));
                    // The runnable runs after the registration and before the final call, which is
                    // the order the following call depends on.
                    runnable.run();
                    com.google.android.gms.internal.ads.x_2.e(rootSurfaceControl, TransactionFactory.create());
                }
                break;
        }
    }
}
