/*
 * Deferred call that passes the stored mode and long value to F on field r of the player reached
 * through a PlayerHolder. The constructor takes them in the order int, long, holder.
 */
package app.tasks;

public final class PositionRunnable implements Runnable {
    public final int mode;
    public final PlayerHolder holder;
    public final long value;

    public PositionRunnable(int i, long j_1, PlayerHolder playerHolder) {
        holder = playerHolder;
        mode = i;
        value = j_1;
    }

    @Override
    public final void run() {
        PlayerHolder playerHolder = holder;
        androidx.media3.exoplayer.e_2.b_2 playerBinding = playerHolder.listener;
        int i = util.Util2.sdkInt;
        playerBinding.this$0.r.F(this.mode, value);
    }
}
