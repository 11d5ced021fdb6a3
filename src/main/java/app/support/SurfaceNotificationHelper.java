/*
 * Static forwards for audio capture policy, surface transactions, notification delegation to a
 * fixed package, and turning off render node compositing layers.
 */
package app.support;

import android.app.NotificationManager;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.view.SurfaceControl;

public final class SurfaceNotificationHelper {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder b, int policy) {
        b.setAllowedCapturePolicy(policy);
    }
    public static SurfaceControl.Transaction createSurfaceTransaction() { return new SurfaceControl.Transaction(); }
    /**
     * The delegate is a fixed package name, not one passed by the caller.
     */
    public static void delegateNotifications(NotificationManager nm) { nm.setNotificationDelegate("com.google.android.gms"); }
    public static void disableCompositingLayer(RenderNode node, Paint paint) { node.setUseCompositingLayer(false, paint); }
}
