/*
 * Static one-line forwards for setting an intent identifier and turning on a render node
 * compositing layer.
 */
package app.support;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class RenderCompositingHelper {
    public static void setIntentIdentifier(Intent intent, String id) { intent.setIdentifier(id); }
    public static void enableCompositingLayer(RenderNode node, Paint paint) { node.setUseCompositingLayer(true, paint); }
}
