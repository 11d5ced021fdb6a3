/*
 * Supplies values on demand by switching on an integer code. Each branch casts the stored target
 * and returns a factory, a boolean check, a dependency component, a looked-up view or a newly
 * inflated layout, and any code above 3 takes the inflate branch.
 */
package app.chat.lazy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseActivity
import checks.StateCheck
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import layout.LayoutHost
import state.StateHolder

// Supplies one of several lazily created values from [target], selected by [kind].
class ProviderSwitch(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as MessageFeedBackBottomSheet).factory
        // A null target gives false without running the check.
        1 -> (target as StateHolder?)?.let { StateCheck(it, 3).invoke() as Boolean } ?: false
        2 -> (target as UserNameFragment)
            .requireActivity().application.let { (it as App).appComponent }
        3 -> (target as BaseActivity).findViewById<TextView>(2131362006)
        else -> View.inflate((target as LayoutHost.Params).context, 2131558735, null) as ViewGroup
    }
}
