/*
 * Handles a like tap by swiping the top card of the adapter's stack to the right with an
 * accelerating, normal-duration animation. The stack is looked up through the adapter's holder on
 * each tap, so a null holder makes the tap do nothing.
 */
package app.swipe

import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

class LikeClickListener(
    val premium: Boolean,
    val adapter: CharacterAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.holder?.let {
            // Both branches run the same right swipe; the premium flag only decides whether the
            // debug log line is written.
            if(premium) {
                it.cardStackView.apply {
                    // The cast to CardStackLayoutManager below throws ClassCastException if the
                    // view uses any other layout manager.
                    val setting = SwipeAnimationSetting(
                        Direction.Right,
                        Duration.Normal.duration,
                        AccelerateInterpolator()
                    )

                    (layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
                    // The setting is assigned to the layout manager before swipe() is called.
                    swipe()
                }
            } else{
                it.cardStackView.apply {
                    val setting = SwipeAnimationSetting(
                        Direction.Right,
                        Duration.Normal.duration,
                        AccelerateInterpolator()
                    )

                    (layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(setting)
                    Log.d("QQQ123", "onClickLike: ")
                    swipe()
                }
            }
        }
    }
}
