/*
 * Reacts to layout changes in one of two ways, picked by type. For a ChatFragment, a shrinking
 * view launches a scroll-to-bottom job when the adapter's last index equals pendingCount.
 * Otherwise it measures a ControlsLayoutHelper's container against its center, start, end and
 * bottom views, switches minimalMode when the content does not fit, and posts follow-up runnables
 * to the view so they run after the current layout pass.
 */
package app.chat.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import controls.ControlsLayoutHelper
import dispatch.DispatchRunnable
import kotlinx.coroutines.launch
import tasks.TaskRunnable
import kotlin.math.max

class LayoutChangeListener(
    val context: Any?,
    val type: Int // 0 for ChatFragment, otherwise ControlsLayoutHelper
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                // The view got shorter while the list showed its last item
                if (bottom < oldBottom) {
                    // This is itemCount - 1, so with 10 items the check below needs pendingCount
                    // == 9.
                    val lastVisible = fragment.adapter.itemCount - 1
                    if (lastVisible == fragment.pendingCount) {
                        fragment.lifecycleScope.launch(block = ScrollToBottomJob(fragment, null))
                    }
                }
            }
            else -> {
                val dialog = context as ControlsLayoutHelper
                
                val win = dialog.container
                val winW = win.width - win.paddingLeft - win.paddingRight
                val winH = win.height - win.paddingBottom - win.paddingTop

                val ctxBehavior = dialog.centerView
                // The center view may be null. The checks below then give 0 for its paddings and
                // height.
                val ctxW = ControlsLayoutHelper.widthWithMargins(ctxBehavior)

                val horizontalPaddingsCtxW =
                    if (ctxBehavior != null) ctxBehavior.paddingLeft + ctxBehavior.paddingRight else 0
                val ctxInnerW = ctxW - horizontalPaddingsCtxW

                val ctxH = if (ctxBehavior != null) {
                    val params = ctxBehavior.layoutParams
                    ctxBehavior.height +
                        ((params as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)
                } else 0

                val verticalPaddingsCtxH =
                    if (ctxBehavior != null) ctxBehavior.paddingTop + ctxBehavior.paddingBottom else 0
                val ctxInnerH = ctxH - verticalPaddingsCtxH
                
                val ctxTopW = ControlsLayoutHelper.widthWithMargins(dialog.startView)
                val ctxBottomW = ControlsLayoutHelper.widthWithMargins(dialog.endView)

                // The needed width is the larger of the center's inner width and the start and end
                // widths placed side by side.
                val maxW = max(ctxInnerW, ctxTopW + ctxBottomW)

                val ctxTop = dialog.bottomView
                val ctxTopH = if (ctxTop != null) {
                    val params = ctxTop.layoutParams
                    ctxTop.height +
                        ((params as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)
                } else 0

                // Minimal mode is chosen unless the container is strictly wider than maxW and
                // strictly taller than twice the bottom height plus the center's inner height.
                // Example: with winW 400, maxW 300, ctxTopH 50 and ctxInnerH 200, winH must exceed
                // 300; winH 300 gives pass = true.
                val pass = !(winW > maxW && winH > ctxTopH * 2 + ctxInnerH)

                // DispatchRunnable type 8 is posted only when the mode flips, so repeated layouts
                // with the same outcome post nothing.
                if (dialog.minimalMode != pass) {
                    dialog.minimalMode = pass
                    view.post(DispatchRunnable(dialog, 8))
                }
                
                // Width of the view changed since the last layout
                val width = right - left
                val oldWidth = oldRight - oldLeft
                // Skipped in minimal mode; otherwise any width change posts TaskRunnable type 4.
                if (!dialog.minimalMode && width != oldWidth) {
                    view.post(TaskRunnable(dialog, 4))
                }
            }
        }
    }
}
