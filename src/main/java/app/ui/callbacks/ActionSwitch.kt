package app.ui.callbacks

import android.widget.EditText
import android.widget.TextView
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.push_worker.GreetingMessageWorker
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou.FantasiesWithYouFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

/**
 * Each kind casts target to a different type; a mismatched kind throws ClassCastException.
 */
class ActionSwitch(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> { val binding = target as MessageFeedBackBottomSheet
            binding.dialog?.dismiss()
            Unit }
            1 -> { val fragment = target as NewGalleryFragment
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(fragment.requireActivity(), "new_gallery_screen")
            Unit }
            2 -> { val binding = target as ContactSupportActivity
            // Returns the view itself, which is null when the layout has no such id.
            binding.findViewById<EditText>(R.id.edit_text_message) }
            3 -> { val h = target as Ob.j_2
            // The value is truncated to Int before being widened to Long.
            h.b.f(vb.d_2.PH_HAPPY_MOMENT_CAPPING_SECONDS).toInt().toLong() }
            4 -> { val state = target as androidx.compose.runtime.a_2
            state.O() }
            5 -> { val fragment = target as FantasiesWithYouFragment
            J0.n_2.t(fragment).m(R.id.action_fantasiesWithYouFragment_to_likeRolePlayFragment, null, null)
            Unit }
            6 -> { val vm = target as androidx.lifecycle.I_2
            (vm.a("rate_source") as String?) ?: "unknown" }
            7 -> { val holder = target as T0.d_2
            val dv = holder.d.value as h0.e_2
            // No shader while the size is unspecified or empty.
            if ((dv.a != 9205357640488583168L) && !h0.e_2.c(dv.a))
                holder.b.b(dv.a)
            else null }
            8 -> { val activity = target as PHSplashActivity
            activity.findViewById<TextView>(R.id.txt_version) }
            9 -> { val fragment = target as LikeRolePlayFragment
            J0.n_2.t(fragment).o()
            Unit }
            // Requires the application context to be an App instance.
            10 -> ((target as GreetingMessageWorker).applicationContext as App).appComponent
            else -> ((target as List<*>)[0] as Kd.o_2).b()
        }
    }
}
