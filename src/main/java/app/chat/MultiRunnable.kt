/*
 * Runnable that performs one deferred action chosen by kind, casting request to the type that
 * branch needs. Kind 0 refreshes the whole chat list and kind 1 shows the soft keyboard for a
 * view. The remaining kinds pass request to a single method on a library or helper class.
 */
package app.chat

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.databinding.ChatFragmentBinding
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p3_2
import com.yandex.div.core.view2.animations.DivTransitionHandler
import yads.zb2

class MultiRunnable(
    val request: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = request as ChatFragment
                val recyclerView = (fragment.binding as ChatFragmentBinding).recyclerView
                // The refresh runs only when RecyclerView is not computing a layout, where
                // notifyDataSetChanged would throw, and when its scroll state is idle (0).
                // Otherwise the refresh is dropped, not retried.
                if (!recyclerView.isComputingLayout && recyclerView.scrollState == 0) {
                    recyclerView.stopScroll()
                    fragment.adapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val view = request as View
                // The !! throws if no InputMethodManager is available; flag 1 requests an implicit
                // keyboard show.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, 1)
            }

            2 -> zb2.a(request as zb2)

            3 -> AppLovinFullscreenActivity.b(request as AppLovinFullscreenActivity)

            4 -> (request as p3_2).h()

            5 -> com.applovin.impl.sdk.d_2.c(request as com.applovin.impl.sdk.d_2)

            6 -> (request as androidx.media3.ui.b_2).f(false)

            else -> DivTransitionHandler.a(request as DivTransitionHandler)
        }
    }
}
