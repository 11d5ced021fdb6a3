/*
 * Adapts a one-argument callback by kind; value is read only by kind 1.
 */
package app.callbacks

import com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission.OnboardingNotificationFragment

class CallbackAdapter(val target: Any, val kind: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> (target as Function0<*>).invoke()
    1 -> {
      val resolver = target as M0.p_2
      val request = value as M0.L_2
      // Rebuilds the request with its first field null, keeping b through e, and returns the
      // resolver result's value.
      resolver.b(M0.L_2(null, request.b, request.c, request.d, request.e)).value
    }
    else -> { /* notification fragment */ J0.n_2.t(target as OnboardingNotificationFragment).o()
      Unit }
  }
}
