/*
 * Two-argument deferred task: the constructor stores a tag and two objects, and run() casts them
 * to the types that tag implies and makes one call. Tag 0 assigns a value to field g0 of the
 * player reached through a PlayerHolder, then calls l.e(25, ...) with an ActivityCallbacks
 * wrapping that value. Tags 1 to 5 and the default pass the pair to static or instance methods of
 * ad and media classes. Nothing is checked before the casts, so the creator must pair each tag
 * with matching objects.
 */
package app.tasks;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import app.ui.ActivityCallbacks;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import e2.J_2;

import yads.m82;
import yads.o82;
import yads.pq2;
import yads.vk2;

public final class ArgRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public ArgRunnable(int i, Object obj, Object obj2) {
        tag = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 0:
                PlayerHolder holder = (PlayerHolder) first;
                J_2 value = (J_2) second;
                // The player is reached through the listener's outer-instance field this$0.
                androidx.media3.exoplayer.e_2.b_2 playerBinding = holder.listener;
                int i = util.Util2.sdkInt;

                androidx.media3.exoplayer.e_2 player = playerBinding.this$0;
                // g0 is assigned before the l.e call, so anything that reads g0 during that call
                // sees the new value.
                player.g0 = value;
                player.l.e(25, new ActivityCallbacks(value));
                return;
            case 1:
                ((o82) first).a((m82) second);
                return;
            case 2:
                vk2.a((vk2) first, (pq2) second);
                return;
            case 3:
                com.applovin.impl.mediation.h_2.f((com.applovin.impl.mediation.h_2) first, (Activity) second);
                return;
            case 4:
                // first is the view and second the URI, while the helper takes them in the
                // opposite order.
                ImageView view = (ImageView) first;
                ImageViewUtils.c((Uri) second, view);
                return;
            case 5:
                t2_2.D((AppLovinAdClickListener) first, (AppLovinAd) second);
                return;
            // Every tag above 5 lands in this branch.
            default:
                com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) first, (v1.b_2) second);
                return;
        }
    }
}
