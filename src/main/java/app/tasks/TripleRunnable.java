/*
 * Three-argument deferred task whose tag picks the callee. Tag 0 passes a format and an info
 * object to h on field r of the player reached through a PlayerHolder. Tag 1 passes an ad object
 * and a Context to a static SDK helper. Any other tag passes a Context and an
 * AppMetricaLibraryAdapterConfig to b0_2.a.
 */
package app.tasks;

import android.content.Context;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.b0_2;

public final class TripleRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The tag comes last in this constructor's arguments, but it is still the value run() switches
     * on.
     */
    public TripleRunnable(Object obj, Object obj2, Object obj3, int i) {
        tag = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 0:
                PlayerHolder holder = (PlayerHolder) first;
                e2.o_2 format = (e2.o_2) second;
                n2.d_2 info = (n2.d_2) third;
                androidx.media3.exoplayer.e_2.b_2 playerBinding = holder.listener;
                int i = util.Util2.sdkInt;

                playerBinding.this$0.r.h(format, info);
                return;
            case 1:
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) first, (com.applovin.impl.sdk.ad.b_2) second, (android.content.Context) third);
                return;
            // Every tag above 1 lands here, with second as the Context and third as the config;
            // for tag 1 the Context is third instead.
            default:
                b0_2.a((b0_2) first, (Context) second, (AppMetricaLibraryAdapterConfig) third);
                return;
        }
    }
}
