/*
 * Stores the arguments of one ThemedText call with plain String text so invoke can repeat that
 * call with a new Composer and return F_2.a.
 */
package ui.compose.content;

import A0.C0_2;

import Dd.p_2;

import J0.k0_2;

import M0.n_2;
import M0.z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import od.F_2;

public final class StringContentLambda implements p_2 {
    public final k0_2 style;
    public final n_2 fontFamily;
    public final long lineHeight;
    public final Modifier modifier;
    public final String text;
    public final long letterSpacing;
    public final long fontSize;
    public final int flags;
    public final z_2 fontWeight;
    public final int maxLines;
    public final int minLines;
    public final long color;
    public final int overflow;

    /**
     * changedMask is not stored; the flags for the repeated call come from C0_2.j(1) in invoke.
     */
    public StringContentLambda(String text, Modifier modifier, k0_2 textStyle, int maxLines, long color, long fontSize, long letterSpacing, z_2 fontWeight, long lineHeight, n_2 fontFamily, int overflow, int minLines, int flags, int changedMask) {
        this.text = text;
        this.modifier = modifier;
        this.style = textStyle;
        this.maxLines = maxLines;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.minLines = minLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null via getClass and is otherwise unused.
        int updatedFlags = C0_2.j(1);
        k0_2 textStyle = this.style;
        // Order must match ThemedText: color, fontSize, letterSpacing and lineHeight are all long,
        // so a swap would still compile but pass the wrong value.
        ThemedTextKt.ThemedText(this.text, this.modifier, textStyle, this.maxLines, this.color, this.fontSize, this.letterSpacing, this.fontWeight, this.lineHeight, this.fontFamily, this.overflow, this.minLines, this.flags, composer, updatedFlags);
        return F_2.a;
    }
}
