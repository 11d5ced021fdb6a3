/*
 * Same kind-dispatch pattern as DispatchAction: kind picks the branch, and target must match that
 * branch's cast.
 */
package app.actions

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.OnboardingActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou.FantasiesWithYouFragment

class SwitchAction(val target: Any, val kind: Int) : Function0<Any> {
  override fun invoke(): Any = when (kind) {
  0 -> { val _dragging = (target as ScrollableNode).F.a.b()
 val scrollLogic = target.F
 // True only when neither check is true; a null F.b counts as false.
 !(_dragging || scrollLogic.b?.f() == true) }
  1 -> (target as I.J_2).q.b()
  // Throws if the list has fewer than three elements or element 2 is not an Int.
  2 -> (target as List<*>).`get`(2) as Int
  3 -> (target as O.l_2).a()
  4 -> { J0.n_2.t(target as FantasiesWithYouFragment).o()
 Unit }
  5 -> { val sessionDelay = (target as Function0<*>).invoke() as Number
 // Scales the returned number by 1000, so 3 becomes 3000.
 sessionDelay.toLong() * 1000L }
  6 -> { (target as z.k).g = false
 Unit }
  else -> { val activity = target as OnboardingActivity
 val application = activity.application
 (application as App).appComponent }
  }
}
