/*
 * Places a render node with its top-left corner at the origin.
 */
package app.support;

import android.graphics.RenderNode;

public final class RenderNodePositioner {
    /**
     * Because left and top are 0, right and bottom are also the width and height.
     */
    public static void setPosition(RenderNode rn, int right, int bottom){ rn.setPosition(0, 0, right, bottom); }
}
