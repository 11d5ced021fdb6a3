/*
 * Draws emoji as a replacement span, sizing each glyph from a glyph table supplied by the
 * rasterizer. `getSize` scales the table's height field to the paint's font height and applies the
 * same scale to the table's width field, caching both results on the span.
 */
package app.text.emoji;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import checks.Preconditions;
import glyphs.GlyphTable;

public abstract class EmojiSpan extends ReplacementSpan {
    /**
     * Reused on every `getSize` call to hold the paint's metrics.
     */
    public final Paint.FontMetricsInt mFontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 and the scale stays 1 until the first `getSize` call.
     */
    public short mGlyphWidth = -1;
    public float mScale = 1.0f;
    public final Rasterizer mRasterizer;

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.mFontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // Table fields are looked up by vtable offset; a missing field reads as 0
        GlyphTable table = this.mRasterizer.table();
        int heightOffset = table.offset(14);
        // The scale maps table units to pixels: ascent -40 and descent 10 give 50, and a stored
        // height of 100 gives a scale of 0.5.
        this.mScale = (Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f) / (heightOffset != 0 ? table.buffer.getShort(heightOffset + table.position) : (short) 0);
        GlyphTable table2 = this.mRasterizer.table();
        int heightOffset2 = table2.offset(14);
        if (heightOffset2 != 0) {
            table2.buffer.getShort(heightOffset2 + table2.position);
        }
        GlyphTable table3 = this.mRasterizer.table();
        int widthOffset = table3.offset(12);
        // Width is scaled the same way and truncated to a short: a stored width of 136 at scale
        // 0.5 gives 68.
        this.mGlyphWidth = (short) ((widthOffset != 0 ? table3.buffer.getShort(widthOffset + table3.position) : (short) 0) * this.mScale);
        // When the layout passes metrics, the paint's own vertical bounds are copied in, so the
        // span leaves the line height unchanged.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.mGlyphWidth;
    }

    public EmojiSpan(Rasterizer rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.mRasterizer = rasterizer;
    }
}
