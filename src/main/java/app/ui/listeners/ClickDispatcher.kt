/*
 * Acts as one click listener that switches on an integer code to handle a click for its stored
 * target. Some codes forward to a static handler on a view. Others record a positive rating, force
 * the default config source, toggle a list item's selection, or start an animator chosen by the
 * clicked view's id. Each branch casts the target, so the code must match the target's type.
 */
package app.ui.listeners

import adapter.SelectionAdapter
import analytics.EventLogger
import android.view.View
import android.widget.Toast
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SelectView
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import config.ConfigSource
import pd.w_2
import ratedialog.RateDialog
import ratedialog.RateState
import widget.AnimatedSwitcher

// Routes a click to the handler for [target], selected by [kind].
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> ErrorView.a(target as ErrorView, v)
            1 -> SelectView.d(target as SelectView, v)
            2 -> {
                val dialog = target as RateDialog
                val controller = dialog.controller()
                // The steps run in this order: report state, open the store, log, then mark the
                // controller completed. The dialog is closed last with the state-loss-tolerant
                // dismiss.
                controller.stateListener.onState(RateState.Selected(0))
                b_2.a_2.a().e.m("positive")
                controller.openPlayStore(controller.hostActivity(), "rate")
                EventLogger.logEvent(b_2.a_2.a().n.a, "Rate_us_positive", null, 6)
                b_2.a_2.a().n.b.a("First_rate_review_done", w_2.b)
                controller.completed = true
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                val activity = target as PhSecretSettingsActivity
                val configuration = b_2.a_2.a().j_4
                val source = ConfigSource.Default
                configuration.forcedConfigSource = source
                // The source is set in memory and also written under the forcedConfigSource key,
                // so the two agree.
                configuration.preferences.putString("forcedConfigSource", source.id)
                Toast.makeText(activity, "Forcing Firebase config source as default.", 0).show()
            }
            4 -> {
                val vh = target as SelectionAdapter.ViewHolder
                val pos = vh.adapterPosition
                // A position of -1 (RecyclerView.NO_POSITION) means the holder is no longer bound,
                // so the click is ignored.
                if (pos != -1) {
                    val selected = vh.adapter.selectedPositions
                    // remove returns false when the position was not selected, so one call toggles
                    // it. For example, clicking position 3 twice first adds 3 and then removes it.
                    if (!selected.remove(pos)) {
                        selected.add(pos)
                    }
                    vh.adapter.notifyItemChanged(pos)
                }
            }
            else -> {
                val sheet = target as AnimatedSwitcher
                // Refresh runs on every click; only the two matching view ids then start an
                // animator.
                sheet.refresh()
                if (v.id == 2131362259) {
                    sheet.firstAnimator.start()
                } else if (v.id == 2131362258) {
                    sheet.secondAnimator.start()
                }
            }
        }
    }
}
