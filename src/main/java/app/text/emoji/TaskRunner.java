/*
 * Runs one of three deferred tasks chosen by `kind`, with its inputs passed in as three untyped
 * objects and cast according to `kind`. Kind 0 loads an emoji configuration, hands the executor to
 * its metadata loader and starts loading, reporting any failure to the callback. Kind 1 forwards a
 * reward event to a static helper, and any other kind dispatches a media event from a pair holding
 * an index and event info.
 */
package app.text.emoji;

import android.util.Pair;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import media.Event;
import media.EventDispatcher;
import media.Resolver;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) first;
                androidx.emoji2.text.d_2.i_2 callback = (androidx.emoji2.text.d_2.i_2) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.a_2.a(loader.a);
                    // No configuration raises an exception, so a missing font provider travels
                    // through the same failure path as any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.g_2.b_2 metadataLoader = (androidx.emoji2.text.g_2.b_2) config.a;
                    // The executor field is assigned while synchronized on the loader's `d` field.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    // Loading starts only after the executor is set, and the wrapper passed in
                    // also holds the callback and the executor.
                    config.a.a(new androidx.emoji2.text.e_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // On failure the callback receives the throwable and the executor is shut
                    // down, so it accepts no further tasks.
                    callback.a(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                t2_2.u((AppLovinAdRewardListener) first, (AppLovinAd) second, (Map) third);
                return;
            default:
                androidx.media3.exoplayer.j_2.a_2 listener = (androidx.media3.exoplayer.j_2.a_2) first;
                Pair pair = (Pair) second;
                Resolver resolver = (Resolver) third;
                EventDispatcher eventDispatcher = listener.this$0.h;
                // The pair must hold an Integer first and event info second.
                int intValue = ((Integer) pair.first).intValue();
                Event.Info info = (Event.Info) pair.second;
                // A null info throws here, before anything is dispatched.
                info.getClass();
                eventDispatcher.dispatch(intValue, info, resolver);
                return;
        }
    }
}
