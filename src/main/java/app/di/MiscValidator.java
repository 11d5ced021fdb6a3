/*
 * Bundles several small callbacks in one class: the kind given at construction picks the range
 * check in isValid and the branch in invoke, while the other overrides pass their argument
 * straight to one helper and return its result, and three static helpers build a hash, a string
 * and a JSON object.
 */
package app.di;

import android.view.View;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.ParsingContext;

import java.util.List;

import org.json.JSONObject;

import androidx.fragment.app.l_2;

import yads.ey0;
import yads.rk0;

/** Validator and callback whose behaviour is selected by kind. */
public final class MiscValidator implements ValueValidator, ListValidator, w1.s_2, rk0, h2.l_2.a_2, l8.e_2 {

    public final int kind;

    public MiscValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Adds offset to the list's hash and multiplies, wrapping on int overflow; hash 10, offset 3
     * and factor 31 give (10 + 3) * 31 = 403.
     */
    public static int scaleHash(int offset, int factor, List list) {
        return (list.hashCode() + offset) * factor;
    }

    public static String surround(String prefix, l_2 value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static JSONObject writeToNewJson(ParsingContext context, String key, String value) {
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(context, object, key, value);
        return object;
    }

    @Override
    public boolean isValid(Object value) {
        // Values must be Long for kinds 1, 3 and 4 and Double for any other kind, or the cast
        // throws ClassCastException; kind 3 accepts 360 but rejects 361, and kind 0 accepts 0.5
        // but rejects 1.5.
        switch (kind) {
            case 1: { return ((Long) value) >= 0; }
            case 3: { return ((Long) value) >= 0 && ((Long) value) <= 360; }
            case 4: { return ((Long) value) >= 0; }
            default: { return ((Double) value) >= 0 && ((Double) value) <= 1; }
        }
    }

    @Override
    public boolean isValid(List value) {
        switch (kind) {
            // Every kind requires at least one element, so an empty list fails.
            case 2: { return value.size() >= 1; }
            default: { return value.size() >= 1; }
        }
    }

    @Override
    public w1.b0_2 a(View view, w1.b0_2 insets) {
        return ey0.a(view, insets);
    }

    @Override
    public void release() {
        rk0._lambda$static$0();
    }

    @Override
    public Object apply(Object message) {
        return ((F2.n_2) message).d().getClass().getSimpleName();
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 11: { ((o2.b_2) value).getClass(); break; }
            default: { ((o2.b_2) value).getClass(); break; }
        }
    }

    /**
     * Only kind 11 is kept and the arguments are not stored; with kind 11 or 12, isValid(Object)
     * uses the Double range check.
     */
    public MiscValidator(o2.b_2.a_2 fullscreen, boolean b, int i) {
        this(11);
    }

    public MiscValidator(o2.b_2.a_2 fullscreen, e2.E_2 throttler) {
        this(12);
    }
}
