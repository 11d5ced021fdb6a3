/*
 * Captures every argument of one BorderedClickableBox call so that invoke can replay the call with
 * the Composer it receives, returning the shared F_2.a value.
 */
package ui.compose.content;

import A0.C0_2;

import B.Z_2;

import Dd.p_2;

import E.j_2;

import G.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import i0.W_2;

import od.F_2;

public final class ColumnContentLambda implements p_2 {
    public final W_2 color;
    public final G.b_2.d_2 content;
    public final B_2 shape;
    public final Z_2 interactionSource;
    public final X.e_2 focusState;
    public final long backgroundColor;
    public final boolean enabled;
    public final long borderColor;
    public final long disabledColor;
    public final float borderWidth;
    public final Modifier modifier;
    public final j_2 indication;
    public final Dd.a_2 action;
    public final b0.c_2.b_2 hoverState;

    /**
     * changedMask is not stored; invoke derives its flags from C0_2.j(1) rather than reusing a
     * value from the first call.
     */
    public ColumnContentLambda(Dd.a_2 action, boolean enabled, W_2 color, long backgroundColor, long borderColor, B_2 shape, long disabledColor, float borderWidth, Modifier modifier, Z_2 interactionSource, j_2 indication, G.b_2.d_2 content, b0.c_2.b_2 hoverState, X.e_2 focusState, int changedMask) {
        this.action = action;
        this.enabled = enabled;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.shape = shape;
        this.disabledColor = disabledColor;
        this.borderWidth = borderWidth;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.content = content;
        this.hoverState = hoverState;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null through getClass, which throws on null;
        // its value plays no part in the flags passed on.
        int updatedFlags = C0_2.j(1);
        // Arguments follow the constructor's parameter order; backgroundColor, borderColor and
        // disabledColor are all long, so swapping them would still compile but pass the wrong
        // colors.
        BorderedClickableBoxKt.BorderedClickableBox(this.action, this.enabled, this.color, this.backgroundColor, this.borderColor, this.shape, this.disabledColor, this.borderWidth, this.modifier, this.interactionSource, this.indication, this.content, this.hoverState, this.focusState, composer, updatedFlags);
        return F_2.a;
    }
}
