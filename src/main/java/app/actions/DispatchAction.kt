/*
 * Packs many small lambda bodies into one Function0: kind picks a branch, which casts target to
 * the type that branch needs and returns its result, or Unit when the branch only acts. A target
 * of the wrong type for its kind fails with ClassCastException.
 */
package app.actions

import android.widget.ProgressBar
import android.widget.Toast
import app.cache.OpenCharactersRewardDaoImpl
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.database.AppDatabase_Impl
import com.nortalio.chat.presentation.ui.fragments.onboarding.policyterms.PolicyFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourattention.YourAttentionFragment
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

class DispatchAction(val target: Any, val kind: Int) : Function0<Any> {
  override fun invoke(): Any = when (kind) {
  0 -> { val _channel = (target as ScrollableNode).v
 _channel?.f(o_2.a_2)
 Unit }
  1 -> { val state = target as app.callbacks.l_2;
 !state.a.p() || state.a.t() }
  2 -> (target as I.J_2).q.e()
  3 -> { val block = target as Function0<*>
 J.d_2(0, 0f, block) }
  4 -> { val text = (target as Kc.L_2).g
 // indexOf gives -1 when there is no '#', so i is 0 and the branch yields an empty string; for
 // "ab#cd" i is 3 and the result is "cd".
 val i = text.indexOf('#') + 1
 if (i == 0) "" else text.substring(i) }
  5 -> target as B.B0_2
  6 -> (target as PHSplashActivity).findViewById<ProgressBar>(R.id.pbLoading)
  7 -> { val application = (target as PolicyFragment).requireActivity().application
 (application as App).appComponent }
  8 -> { val action = target as M.k
 action.invoke()
 (5 * 60 * 1000).toLong() }
  9 -> { val database = target as AppDatabase_Impl
 OpenCharactersRewardDaoImpl(database) }
  else -> { val fragment = target as YourAttentionFragment
 if (fragment.selection.items.size == 1) {
      Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fyha_please_select_at_least_two), Toast.LENGTH_SHORT).show()
    } else {
      J0.n_2.t(fragment).m(2131362774, null, null)
    }
 Unit
 }
  }
}
