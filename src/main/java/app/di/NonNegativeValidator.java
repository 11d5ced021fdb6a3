/*
 * Range checks chosen by kind, plus one callback that casts its argument, one that hands it to a
 * converter, and a helper parsing a regex group as an int.
 */
package app.di;

import com.yandex.div.internal.parser.ValueValidator;

import java.util.regex.Matcher;

/** Validator and callback whose behaviour is selected by kind. */
public final class NonNegativeValidator implements ValueValidator, s.a_2, h2.l_2.a_2 {

    public final int kind;

    public NonNegativeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Group "ff" with radix 16 gives 255; a group that did not take part in the match yields null
     * and parseInt throws NumberFormatException.
     */
    public static int parseGroupInt(Matcher m, int group, int radix) {
        return Integer.parseInt(m.group(group), radix);
    }

    @Override
    public boolean isValid(Object value) {
        // Kinds 0 to 2 take a Long of 0 or more, kind 3 a Double of 0 or more, kind 4 a Double in
        // [0, 1]; any other kind, such as 8, needs a Double in (0, 1], so 0.0 passes kind 4 but
        // fails kind 8.
        switch (kind) {
            case 0: { return ((Long) value) >= 0; }
            case 1: { return ((Long) value) >= 0; }
            case 2: { return ((Long) value) >= 0; }
            case 3: { return ((Double) value) >= 0; }
            case 4: {
                double number = (Double) value;
                return number >= 0 && number <= 1;
            }
            default: {
                double number = (Double) value;
                return number > 0 && number <= 1;
            }
        }
    }

    @Override
    public void invoke(Object value) {
        ((o2.b_2) value).getClass();
    }

    @Override
    public Object apply(Object json) {
        return com.applovin.impl.sdk.ad.b_2.u((com.applovin.impl.h5) json);
    }

    public NonNegativeValidator(o2.b_2.a_2 fullscreen, e2.F_2 throttler) {
        this(8);
    }
}
