/*
 * Reports a payload and its timestamp to z on field r of the player reached through a
 * PlayerHolder. Then, only if the player's Q is still that same object, it calls l.e(26, ...).
 */
package app.tasks;

import app.chat.AdapterHelpers;

public final class ObjectUpdateRunnable implements Runnable {
    public final Object payload;
    public final PlayerHolder holder;
    public final long timestamp;

    public ObjectUpdateRunnable(PlayerHolder playerHolder, Object obj, long j_1) {
        holder = playerHolder;
        payload = obj;
        timestamp = j_1;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.e_2.b_2 playerBinding = holder.listener;
        int i = util.Util2.sdkInt;
        androidx.media3.exoplayer.e_2 player = playerBinding.this$0;
        o2.a_2 analytics = player.r;
        long j = timestamp;
        Object object = payload;
        analytics.z(j, object);
        // The comparison is by reference. A payload that Q has replaced since the task was queued
        // is still reported but does not trigger the l.e call.
        if (player.Q == object) {
            player.l.e(26, new AdapterHelpers(13));
        }
    }
}
