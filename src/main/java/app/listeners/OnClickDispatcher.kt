package app.listeners

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator

import cards.CardStackController

import com.applovin.impl.e1_2
import com.applovin.impl.w1_2
import com.vungle.ads.Y_2
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import yb.C_2

/**
 * kind selects the action and the expected type of target. A mismatched pair throws
 * ClassCastException on click.
 */
class OnClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            1 -> e1_2.g(this.target as e1_2, v)
            2 -> w1_2.k(this.target as w1_2, v)
            3 -> Y_2.a(this.target as Y_2, v)

            // Does nothing when the controller has no holder.
            4 -> {
                (target as CardStackController).holder?.let { holder ->
                    val cardStackView = holder.cardStackView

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
                    Log.d("QQQ123", "onClickDislike: ")
                    cardStackView.swipe()
                }
            }

            else -> {
                val screen = this.target as rb.d_2
                rb.d_2.k_2
                val model = screen.n()
                val manager = model.d
                // Acts only when pd.u_2.Z returns a non-null C_2 from manager.o.
                val first = pd.u_2.Z(manager.o) as C_2?
                if (first != null) {
                    manager.d(first, screen)
                }
            }
        }
    }
}
