/*
 * One object serves many validator, extractor and callback interfaces, with kind deciding only how
 * single values are validated.
 */
package app.support;

import android.app.Activity;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import extraction.ExtractorProvider;
import extraction.MediaExtractor;
import formats.StreamExtractor;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.hn;
import listeners.ListenerInvocation;
import loading.TaskLoader;
import media.MediaDescriptor;
import playback.PlaybackListener;

import java.util.List;

import yads.du;
import yads.ew2;
import yads.l00;
import yads.mq0;
import yads.re_2;
import yads.rq0;
import yads.yr;

public final class MultiValidatorHolder
        implements ValueValidator, ListValidator, du, l00, rq0, yr,
                   FunctionWithThrowable, ListenerInvocation, ExtractorProvider, TaskLoader.ResultListener {
    public final int kind;

    public MultiValidatorHolder(int type) { this.kind = type; }

    /**
     * The event info and descriptor are ignored; this constructor always sets kind 14.
     */
    public MultiValidatorHolder(PlaybackListener.EventInfo eventInfo, MediaDescriptor descriptor) { this.kind = 14; }

    @Override
    public boolean isValid(Object value) {
        // Kinds 1 and 3 accept Doubles from 0 to 1 inclusive, so 0.5 passes and 1.2 fails; every
        // other kind needs a non-negative Long.
        switch (this.kind) {
            case 4:
                return (Long)value >= 0L;
            case 1:
                double d = ((Double) value).doubleValue();
                return d >= 0.0D && d <= 1.0D;
            case 2:
                return (Long)value >= 0L;
            case 3:
                d = ((Double) value).doubleValue();
                return d >= 0.0D && d <= 1.0D;
            default:
                return (Long)value >= 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        // List validation ignores kind and needs at least one element.
        return list.size() >= 1;
    }

    public static int combineHash(int x, int prime, long y) {
        // For y = 5, x = 3 and prime = 31 this gives (5 + 3) * 31 = 248.
        return (Long.hashCode(y) + x) * prime;
    }

    @Override
    public MediaExtractor[] createExtractors() { return new MediaExtractor[]{new StreamExtractor()}; }

    @Override
    public mq0[] createExtractors_3() { return re_2.a(); }

    @Override public Object apply(Object obj) { return hn.b((Activity)obj); }

    @Override public void onInitializationCompleted() { ew2.a(); }

    @Override
    public void invoke(Object o) { ((PlaybackListener)o).getClass(); }
}
