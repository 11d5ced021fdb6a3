/*
 * Groups many callbacks in one class: kind, fixed at construction, selects the check in
 * isValid(Object) and the branch in invoke, while the remaining overrides hand their argument to a
 * single helper and return its result. Static helpers sum sizes, build and log strings, put two
 * entries in a map and call h2.E_2.E on five values.
 */
package app.di;

import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.View;

import com.google.android.recaptcha.internal.zzln;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Sd_2;
import io.appmetrica.analytics.impl.bl;
import io.appmetrica.analytics.impl.pl;

import java.util.HashMap;
import java.util.List;

import yads.ik1;
import yads.iz;
import yads.mq0;
import yads.mx0;
import yads.ok0;
import yads.rq0;
import yads.vk1;
import yads.wk1;
import yads.wq;
import yads.xq;
import yads.zc0;

/** Validator and callback whose behaviour is selected by kind. */
public final class MultiValidator implements ValueValidator, ListValidator, rq0, wq, w1.s_2, vk1, iz, Sd_2, FunctionWithThrowable, h2.l_2.a_2, u2.o_2 {

    public final int kind;

    public MultiValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public int a(Object value) {
        return wk1.a((ik1) value);
    }

    /**
     * Adds both sizes to the result of zzln.zzA for value; int addition wraps on overflow.
     */
    public static int sumSizes(int value, int size1, int size2) {
        return zzln.zzA(value) + size1 + size2;
    }

    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Calls h2.E_2.E once per argument, first to fifth, in that order.
     */
    public static void applyToAll(int first, int second, int third, int fourth, int fifth) {
        h2.E_2.E(first);
        h2.E_2.E(second);
        h2.E_2.E(third);
        h2.E_2.E(fourth);
        h2.E_2.E(fifth);
    }

    /**
     * Values are boxed to Integer; firstKey is written first, so when both keys are equal the map
     * keeps secondValue.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * The logger receives tag and prefix joined directly to suffix, with no separator.
     */
    public static void logJoined(String prefix, String suffix, com.applovin.impl.sdk.o_2 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override
    public boolean isValid(Object value) {
        // Kind 3 takes a Double and needs it strictly above 0, so 0.0 fails; every other kind
        // takes a Long and accepts 0 and above. A value of the other boxed type makes the cast
        // throw.
        switch (kind) {
            case 0: { return ((Long) value) >= 0; }
            case 2: { return ((Long) value) >= 0; }
            case 3: { return ((Double) value) > 0; }
            case 5: { return ((Long) value) >= 0; }
            default: { return ((Long) value) >= 0; }
        }
    }

    @Override
    public boolean isValid(List value) {
        // Both branches demand a non-empty list, so the result does not depend on kind.
        switch (kind) {
            case 1: { return value.size() >= 1; }
            default: { return value.size() >= 1; }
        }
    }

    @Override
    public void accept(Object value) {
        zc0.a(3, (ok0) value);
    }

    @Override
    public Object apply(Object target) {
        return pl.b((SubscriptionManager) target);
    }

    @Override
    public w1.b0_2 a(View view, w1.b0_2 insets) {
        return yads.uc_2.a(view, insets);
    }

    @Override
    public mq0[] createExtractors_3() {
        return yads.f0_2.a();
    }

    @Override
    public xq fromBundle(Bundle bundle) {
        return mx0.a(bundle);
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean requireUnprotected)
            throws u2.q_2.b_2 {
        return u2.q_2.e(mimeType, secure, requireUnprotected);
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 19: { ((o2.b_2) value).getClass(); break; }
            default: { ((o2.b_2) value).getClass(); break; }
        }
    }

    /**
     * Only kind 19 is kept, matching case 19 in invoke; the other arguments are not stored.
     */
    public MultiValidator(int i, long l, o2.b_2.a_2 fullscreen) {
        this(19);
    }

    @Override
    public bl a(io.appmetrica.analytics.impl.G0_2 selectedKeys) {
        return io.appmetrica.analytics.impl.Jd_2.a(selectedKeys);
    }

    /**
     * Kind 20 is kept and the arguments are not stored; invoke then takes its default branch,
     * which performs the same cast.
     */
    public MultiValidator(o2.b_2.a_2 fullscreen, x2.u_2 session) {
        this(20);
    }
}
