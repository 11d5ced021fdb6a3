/*
 * Handles clicks by kind. Kind 0 dismisses the AlertDialog in target, and every other kind swipes
 * the top card of the CardStackController's card stack to the left.
 */
package app.listeners

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator

import app.swipe.CharacterAdapter as CardStackController

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting


class OnClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A kind other than 0 requires target to be a CardStackController; a null holder makes the
        // click do nothing.
        when (kind) {
            0 -> (target as AlertDialog).dismiss()

            else -> {
                (target as CardStackController).holder?.let { holder ->
                    val cardStackView = holder.cardStackView

                    // The card stack view's layout manager must be a CardStackLayoutManager, or
                    // the cast throws.
                    val manager = cardStackView.layoutManager as CardStackLayoutManager

                    val defaultDirection = Direction.Left
                    val speed = Duration.Normal
                    val defaultDuration = speed.duration
                    AccelerateInterpolator()
                    val direction = Direction.Left
                    val duration = speed.duration
                    val interpolator = AccelerateInterpolator()
                    // Left, Normal speed, accelerating: this setting is stored on the manager
                    // before cardStackView.swipe() runs.
                    val setting = SwipeAnimationSetting(direction, duration, interpolator)
                    manager.setSwipeAnimationSetting(setting)
                    // Logs under tag QQQ123 each time a left swipe starts.
                    Log.d("QQQ123", "onClickDislike: ")
                    cardStackView.swipe()
                }
            }
        }
    }
}
