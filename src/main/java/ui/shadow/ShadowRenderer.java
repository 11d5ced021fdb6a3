/*
 * Prepares paints and a path for drawing shadows, deriving ambient and spot colors from one base
 * color by replacing only its alpha.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public static final int[] ambientColors;
    public static final int[] spotColors;
    /**
     * Each positions array has as many stops as its colors array, three for ambient and four for
     * spot; the color arrays start zero-filled.
     */
    public static final float[] ambientPositions = {0.0f, 0.5f, 1.0f};
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public int ambientAlpha;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path shadowPath;
    public int spotAlphaStart;
    public int spotAlphaEnd;

    static {
        int[] colors = new int[3];
        ambientColors = colors;
        spotColors = new int[4];
    }

    public ShadowRenderer() {
        Path path = new Path();
        this.shadowPath = path;
        this.clearPaint = new Paint();
        this.ambientPaint = new Paint();
        // ambientPaint must already exist here because setBaseColor sets its color.
        setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies this paint after FILL is set, so it starts
        // with the same flag and style.
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(paint);
    }

    public final void setBaseColor(int baseColor) {
        // setAlphaComponent keeps the RGB bits and sets alpha, so these fields hold whole ARGB
        // colors with alpha 68, 20 and 0 of 255.
        this.ambientAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 68);
        this.spotAlphaStart = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 20);
        this.spotAlphaEnd = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}
