/*
 * Thin static wrappers that forward to platform render node, notification and service binding
 * calls.
 */
package app.support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;

import java.util.concurrent.Executor;

public final class OverscrollRenderHelper {
    public static RenderNode createOverscrollRenderNode() { return new RenderNode("AndroidEdgeEffectOverscrollEffect"); }
    /**
     * Passing null removes any notification delegate.
     */
    public static void clearNotificationDelegate(NotificationManager nm) { nm.setNotificationDelegate(null); }
    public static void setElevation(RenderNode node, float elevation) { node.setElevation(elevation); }
    /**
     * Reorders arguments into the platform's bindService(intent, flags, executor, connection)
     * form.
     */
    public static boolean bindServiceWithExecutor(Context ctx, Intent i, ServiceConnection c, int flags, Executor ex) { return ctx.bindService(i, flags, ex, c); }
}
