/*
 * Shows a fixed onboarding step listing TalkAboutItems, followed by the subscription screen. The
 * adapter belongs to the fragment and gets its list once in onCreate; each new view then
 * reattaches that same adapter to the RecyclerView. The progress counter is shown only for
 * onboarding type 1, and type 2 swaps in a different image.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.App
import com.nortalio.chat.R
import app.databinding.FragmentLikeLanveVikBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import content.TalkAboutItems
import lanvevik.LanveVikAdapter
import app.ui.touch.ScrollTouchListener as TouchListener
import app.notifications.hideKeyboard
import app.notifications.onBackPressed
import app.notifications.setSafeOnClickListener

class LikeLanveVikFragment :
    BaseFragment<FragmentLikeLanveVikBinding>(FragmentLikeLanveVikBinding::inflate) {

    private val component by lazy {
        (requireActivity().application as App).appComponent
    }

    /**
     * Lives as long as the fragment, so it outlives any single view.
     */
    private val adapter = LanveVikAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.injectLikeLanveVik(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitted once per fragment instance, not on every view recreation.
        adapter.submitList(TalkAboutItems.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            rvLanveVik.adapter = adapter
            hideKeyboard()
            onBackPressed {
                findNavController().navigateUp()
            }
            // Fixed at step 4, so the counter reads "4/" followed by
            // UserNameFragment.MAX_PROGRESS.
            progress.progress = 4
            progress.max = UserNameFragment.MAX_PROGRESS
            count.text = "${progress.progress}/${UserNameFragment.MAX_PROGRESS}"

            count.visibility =
                if (RemoteConfigDefaults.newOnboardingType == 1L) View.VISIBLE else View.GONE

            scrollView.setOnTouchListener(TouchListener())

            if (RemoteConfigDefaults.newOnboardingType == 2L) {
                animImage.setImageResource(R.drawable.onboarding_cute_girl_image)
            }

            // Opens the subscription screen with isFromSettings set to false, marking the
            // onboarding entry path.
            btnContinue.setSafeOnClickListener(lifecycleScope) {
                findNavController().navigate(
                    LikeLanveVikFragmentDirections.actionLikeLanveVikFragmentToSubscriptionFragment()
                        .apply { isFromSettings = false })
            }

            // Behaves the same as the system back handler registered above.
            back.setSafeOnClickListener(lifecycleScope) {
                findNavController().navigateUp()
            }
        }
    }
}
