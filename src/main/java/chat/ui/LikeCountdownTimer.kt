/*
 * Drives one row's like countdown. Each second it writes the remaining hours and minutes into the
 * holder's timer text. When it ends, it passes the item at the position captured at bind time to
 * the adapter's onLongClickCallback.
 */
package chat.ui

import android.os.CountDownTimer

import java.util.concurrent.TimeUnit

class LikeCountdownTimer(
    millisInFuture: Long,
    private val holder: GirlListAdapter.GirlViewHolder,
    private val adapter: GirlListAdapter,
    private val position: Int,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        with(holder.cachedBinding.timerTextView) {
            val streakTimeInHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            // Minutes are what remains after whole hours, and seconds are dropped. Example:
            // 5,430,000 ms gives 1 h, then 1,830,000 ms gives 30 m, shown as "01h 30m".
            val streakTimeInMinutesLeft =
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(streakTimeInHours))
            text = String.format(
                "%02dh %02dm",
                streakTimeInHours,
                streakTimeInMinutesLeft
            )
        }
    }

    override fun onFinish() {
        // getOrNull skips the callback if the list has shrunk below the captured position.
        adapter.items.getOrNull(position)?.let(adapter.onLongClickCallback)
    }
}
