package app.swipe

import Va.b_2
import Va.c_2
import Va.f_2
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

/**
 * Ignores the click until the adapter's holder has been set; the layout-manager cast needs a
 * CardStackLayoutManager.
 */
class LikeClickListener(
    val premium: Boolean,
    val adapter: CharacterAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.holder?.let {
            if(premium) {
                it.cardStackView.apply {
                    val setting = f_2(
                        b_2.Right,
                        c_2.Normal.duration,
                        AccelerateInterpolator()
                    )

                    (layoutManager as CardStackLayoutManager).c.k = setting
                    // The setting is assigned to the layout manager before b() is called.
                    b()
                }
            } else{
                it.cardStackView.apply {
                    val setting = f_2(
                        b_2.Right,
                        c_2.Normal.duration,
                        AccelerateInterpolator()
                    )

                    (layoutManager as CardStackLayoutManager).c.k = setting
                    // Both branches apply the same setting; only this one logs.
                    Log.d("QQQ123", "onClickLike: ")
                    b()
                }
            }
        }
    }
}
