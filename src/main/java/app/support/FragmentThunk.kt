/*
 * Runs one deferred step per kind, casting the captured target to the type that kind expects at
 * invoke time. The steps read a scroll position as Float, fetch the application's component for a
 * bottom sheet or fragment, show a premium offering, look up a toolbar by id, or return a layout
 * snapshot. Any other kind runs a settings step, and only when ads may be requested.
 */
package app.support

import android.app.Application
import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.google.android.material.appbar.MaterialToolbar
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import textlayout.LayoutSnapshot

class FragmentThunk(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ScrollingNode).scrollState.position.intValue().toFloat()
        1 -> {
            // Assumes the hosting activity's application is App; any other Application subclass
            // fails the cast.
            val application: Application = (target as MessageFeedBackBottomSheet).requireActivity().application
            (application as App).appComponent
        }
        2 -> {
            val activity = (target as NewGalleryFragment).requireActivity()
            // The offering is shown against the hosting activity, with "new_gallery_screen" passed
            // as its string argument.
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "new_gallery_screen")
            Unit
        }
        3 -> {
            val activity: AppCompatActivity = target as ContactSupportActivity
            activity.findViewById<View>(2131363039) as MaterialToolbar
        }
        // Returns the target itself after the cast, so a target that is not a LayoutSnapshot fails
        // here.
        4 -> target as LayoutSnapshot
        5 -> {
            val application: Application = (target as LikeRolePlayFragment).requireActivity().application
            (application as App).appComponent
        }

        else -> {
            val settingsFragment = target as SettingsFragment
            // The context is fetched and the follow-up calls are made only when canRequestAds is
            // true. Either way, the step returns Unit.
            if (com.zipoapps.premiumhelper.b_2.a_2.a().q.g.canRequestAds()) {
                val context: Context = settingsFragment.requireContext()
                com.zipoapps.premiumhelper.b_2.a_2.a().L
                com.zipoapps.premiumhelper.ui.settings.c_2.a(context)
            }
            Unit
        }
    }
}
