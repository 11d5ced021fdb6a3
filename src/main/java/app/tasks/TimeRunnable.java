/*
 * Deferred call that forwards the stored mode and timestamp to B on field r of the player behind a
 * PlayerHolder. The holder's listener is read only when run() executes.
 */
package app.tasks;

public final class TimeRunnable implements Runnable {
    public final int mode;
    public final PlayerHolder holder;
    public final long timestamp;

    public TimeRunnable(int i, long j_1, PlayerHolder playerHolder) {
        holder = playerHolder;
        timestamp = j_1;
        mode = i;
    }

    @Override
    public final void run() {
        PlayerHolder playerHolder = holder;
        androidx.media3.exoplayer.e_2.b_2 playerBinding = playerHolder.listener;
        int i = util.Util2.sdkInt;
        playerBinding.this$0.r.B(mode, timestamp);
    }
}
