/*
 * Runs one of three deferred calls, chosen by tag. Tag 0 forwards an event-info object to q on
 * field r of the player reached through a PlayerHolder. Tag 1 calls vk2.a with the pair. Any other
 * tag passes a MotionEvent to an ad-view helper. The creator must pair each tag with objects of
 * the matching types.
 */
package app.tasks;

import android.view.MotionEvent;

import yads.n7_2;
import yads.vk2;

public final class EventRunnable implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public EventRunnable(int i, Object obj, Object obj2) {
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
                n2.c_2 eventInfo = (n2.c_2) second;
                androidx.media3.exoplayer.e_2.b_2 playerBinding = holder.listener;
                int i = util.Util2.sdkInt;

                playerBinding.this$0.r.q(eventInfo);
                return;
            case 1:
                // The static method is on vk2, yet it takes the n7_2 object first and the vk2
                // instance second.
                vk2.a((n7_2) first, (vk2) second);
                return;
            default:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) first, (MotionEvent) second);
                return;
        }
    }
}
