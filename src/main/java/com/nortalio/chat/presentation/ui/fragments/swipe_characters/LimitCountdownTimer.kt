/*
 * Counts down once per second from the value limit.element holds at construction, writing the time
 * left into the fragment's title. On finish it resets the swipe limit, reloads characters through
 * the view model, and sets a preference flag.
 */
package com.nortalio.chat.presentation.ui.fragments.swipe_characters

import android.os.CountDownTimer
import app.notifications.Prefs
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Ticks every second from limit.element, showing the remaining time in the swipe screen title.
 */
class LimitCountdownTimer(
    limit: Ref.LongRef,
    private val fragment: SwipingFragment,
) : CountDownTimer(limit.element, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Minutes and seconds are remainders. For example, 3,725,000 ms gives 1 h, then 62 - 60 =
        // 2 m and 3725 - 3720 = 5 s, shown as "01 h 02 m 05 s".
        fragment.binding.title.text = String.format(
            "%02d h %02d m %02d s",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
        )
    }

    override fun onFinish() {
        fragment.viewModel.limitOfSwipesRepository.resetLimit()
        fragment.viewModel.load()

        Prefs.putBoolean2("KEY_USER_HAD_LIMIT", true)
    }
}
