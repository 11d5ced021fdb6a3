/*
 * Shows the levels screen, records in shared preferences that it was visited, hides the medium
 * text, and opens the "levels" paywall when the user taps subscribe. onAttach fills blur, overlay
 * and the presenter from PaywallDependencies after the base attach, and the subscribe handler
 * needs that presenter.
 */
package com.nortalio.chat.presentation.ui.fragments.levels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SingleViewListBinding
import billing.BaseBillingFragment
import com.nortalio.chat.domain.models.UserLevelModel
import com.nortalio.chat.presentation.utils.PaywallArgs
import app.notifications.Prefs
import di.PaywallDependencies
import kotlinx.coroutines.launch
import levels.LevelsViewModel
import navigation.PaywallNavigator

class LevelsFragment : BaseBillingFragment<SingleViewListBinding>(
    SingleViewListBinding::inflate
) {

    companion object {
        const val defaultLevel = 0
    }

    lateinit var userLevel: UserLevelModel
    lateinit var paywallPresenter: PaywallArgs
    val lazyPresenterValues: Lazy<PaywallDependencies> =
        lazy { PaywallDependencies.from(requireContext()) }

    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     */
    val viewModel: LevelsViewModel by activityViewModels()

    val lazyArgs: Lazy<Bundle> = lazy { requireArguments() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val lazyPresenterValues = lazyPresenterValues.value
        blur = lazyPresenterValues.blur()
        overlay = lazyPresenterValues.overlay()
        // Must be set before the subscribe button is tapped, since the click handler passes it on.
        paywallPresenter = lazyPresenterValues.paywallPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the delegate creates the shared view model
        viewModel
        // apply() saves asynchronously and does not wait for the write.
        Prefs.preferences.edit().putBoolean("VISIT_LEVEL_SCREEN_KEY", true)
            .apply()

        lifecycleScope.launch {
            _binding.mediumTv.isVisible = false
        }

        _binding.subscribeBtn.setOnClickListener {
            // The "levels" string is passed to the navigator together with the presenter from
            // onAttach.
            PaywallNavigator.openPaywall(this, "levels", paywallPresenter)
        }
    }
}
