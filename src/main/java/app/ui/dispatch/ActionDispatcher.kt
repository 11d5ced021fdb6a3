/*
 * Many unrelated zero-argument callbacks share one Supplier type here. The constructor fixes a
 * target object and an integer kind. Each invoke call casts the target to the type its kind
 * expects, then either performs a side effect and returns UnitValue.INSTANCE or returns a
 * looked-up value. A kind that does not match the target's type fails with ClassCastException only
 * when invoke runs, not at construction.
 */
package app.ui.dispatch

import state.StateHolder
import functions.Supplier
import values.ListState
import callbacks.Callback
import app.chat.callbacks.BundleFactory
import app.chat.callbacks.BundleNavigationAction
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.characterdetails.CharacterDetailsFragment
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe.HasToBeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.zipoapps.premiumhelper.b_2
import navigator.FragmentNavigator
import helpers.ActivityHelper
import common.UnitValue
import base.BaseActivity

// Runs the deferred action or produces the value selected by kind for the given target.
class ActionDispatcher(val target: Any?, val kind: Int) : Supplier {
    override fun invoke(): Any? {
        // Every branch returns, and any kind outside 0 to 11 falls to the else branch. Callers
        // receive Any? and must cast the result themselves.
        when (kind) {
            0 -> {
                val viewModel = target as Callback
                viewModel.call()
                return UnitValue.INSTANCE
            }
            1 -> {
                val list = target as StateHolder
                return list.value
            }
            2 -> {
                val detailsFragment = target as CharacterDetailsFragment
                // Kinds 2, 6 and 8 fetch appComponent the same way and differ only in the fragment
                // type. requireActivity throws if the fragment is not attached.
                return (detailsFragment.requireActivity().getApplication() as App).appComponent
            }
            3 -> {
                val chatFragment = target as ChatFragment
                // The Bundle is built when invoke runs, before the keyboard is hidden. It holds
                // feedbackType "dislike" and the character current at that moment under
                // "character".
                chatFragment.hideKeyboardThen(BundleNavigationAction(chatFragment, BundleFactory.create("feedbackType", "dislike").apply { putParcelable("character", chatFragment.getChatViewModel().getCurrentCharacter()) }))
                return UnitValue.INSTANCE
            }
            4 -> {
                // A null target or a null value yields null instead of throwing, while a non-list
                // value throws.
                return (target as ListState?)?.value as List<*>?
            }
            5 -> {
                val navigator = FragmentNavigator.forFragment(target as ChooseTheCharacterFragment)
                navigator.navigateBack()
                return UnitValue.INSTANCE
            }
            6 -> {
                val fragment = target as HasToBeFragment
                return (fragment.requireActivity().getApplication() as App).appComponent
            }
            7 -> {
                // A null list counts as 0, and a three-element list gives 3.
                return (target as List<*>?)?.size ?: 0
            }
            8 -> {
                val fragment = target as SpicyMessageFragment
                return (fragment.requireActivity().getApplication() as App).appComponent
            }
            9 -> {
                val fragment = target as UserNameFragment
                val requireActivity = fragment.requireActivity()
                // Each call creates a new ActivityHelper, and none is cached.
                return ActivityHelper(requireActivity)
            }
            10 -> {
                val settingsFragment = target as SettingsFragment
                val activity = settingsFragment.requireActivity() as AppCompatActivity
                b_2.a_2.a().j(activity)
                return UnitValue.INSTANCE
            }
            11 -> {
                val fragment = target as SwipingFragment
                val requireActivity = fragment.requireActivity()
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(requireActivity, "swiping_screen")
                return UnitValue.INSTANCE
            }
            else -> {
                val baseActivity = target as BaseActivity
                // findViewById returns null when the current layout has no view with this id, so
                // callers must handle null.
                return baseActivity.findViewById<View>(R.id.layout_bottom)
            }
        }
    }
}
