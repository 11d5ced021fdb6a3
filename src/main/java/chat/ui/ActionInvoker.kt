/*
 * Wraps one of four fixed actions as a no-argument function, chosen by kind. Kind 0 returns a
 * MatchesFragment's factory, kind 1 navigates a SpicyMessageFragment back, and kind 2 re-runs a
 * SettingsFragment's onResume. Any other kind extracts a value from a ValueHolder through
 * CollectionUtils. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package chat.ui

import base.ValueHolder

import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment

import media.extractor.CollectionUtils

import navigation.NavControllerUtil

internal class ActionInvoker(
    private val target: Any,
    val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                target as MatchesFragment
                return target.factory
            }
            1 -> {
                target as SpicyMessageFragment
                NavControllerUtil.findNavController(target).navigateBack()
                return Unit
            }
            2 -> {
                target as SettingsFragment
                target.onResume()
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends up here, negatives included.
                target as ValueHolder
                return CollectionUtils.extract(target)
            }
        }
    }
}
