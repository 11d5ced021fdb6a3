/*
 * Onboarding step that reuses the role-play layout to show PhysicallyAttractiveOptions.items in a
 * list. It hides the title, sets its own subtitle, and fills the progress bar to step 9 of
 * UserNameFragment.MAX_PROGRESS. The adapter belongs to the fragment and gets its list once in
 * onCreate. It is attached to messageList in onViewCreated and detached in onDestroyView, so it
 * outlives each view. Send moves on through the actionPolicy navigation action.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.physicalyattractive

import lanvevik.LanveVikAdapter as PhysicallyAttractiveAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentRolePlayBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.di2.AppComponent
import com.nortalio.chat.App
import onboarding.PhysicallyAttractiveOptions
import androidx.lifecycle.lifecycleScope
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class PhysicallyAttractiveFragment :
    BaseFragment<FragmentRolePlayBinding>(PhysicallyAttractiveInflater) {
    private val injector: AppComponent by lazy { (requireActivity().application as App).appComponent }
    /**
     * Held by the fragment, not its view, so the submitted items stay when the view is rebuilt
     * from the back stack.
     */
    val adapter = PhysicallyAttractiveAdapter()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectPhysicallyAttractive(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the list is not sent again each time the
        // view is created.
        adapter.submitList(PhysicallyAttractiveOptions.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        with(binding) {
            messageList.adapter = this@PhysicallyAttractiveFragment.adapter
            ForegroundChecker.register(this@PhysicallyAttractiveFragment)
            ForegroundChecker.observe(this@PhysicallyAttractiveFragment) { }

            titleView.visibility = View.GONE
            // ProgressBar.setMax clamps the current progress to the new max. If MAX_PROGRESS were
            // below 9, the bar would show as full.
            progressBar.progress = 9
            progressBar.max = UserNameFragment.MAX_PROGRESS
            subtitleView.text = getString(R.string.onboarding_I_m_great_at_choosing_a_physically_attractive_fall_guy_over_an_emotionally_attractive_one)
            // A ColorStateList lets text_primary resolve per state and theme rather than as one
            // fixed color.
            subtitleView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_primary))
            closeButton.setSafeOnClickListener(lifecycleScope, {

            })
            sendButton.setSafeOnClickListener(lifecycleScope, {
                // NavController throws IllegalArgumentException if the current destination has no
                // actionPolicy action.
                findNavController().navigate(R.id.actionPolicy)
            })
        }
    }

    override fun onDestroyView() {
        // Detached before super so the adapter, which lives on with the fragment, keeps no link to
        // the destroyed list view.
        binding.messageList.adapter = null
        super.onDestroyView()
    }

    /**
     * Forwards to the generated binding's inflate so BaseFragment can create the view.
     */
    object PhysicallyAttractiveInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRolePlayBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentRolePlayBinding.inflate(inflater, parent, attachToParent)
    }
}
