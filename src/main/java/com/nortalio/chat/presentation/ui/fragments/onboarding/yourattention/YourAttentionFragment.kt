/*
 * Shows an onboarding screen that lists AttentionItems.items through AttentionAdapter, sets the
 * progress bar to step 8, and offers a close button and a send button. The list is submitted to
 * the adapter once per fragment instance in onCreate. Each onViewCreated builds a fresh view and
 * attaches it to that same adapter. Close pops the back stack, while send only shows a toast and
 * does not navigate.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.yourattention

import lanvevik.LanveVikAdapter as AttentionAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentRolePlayBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.di2.AppComponent
import androidx.lifecycle.lifecycleScope
import onboarding.AttentionItems
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class YourAttentionFragment : BaseFragment<FragmentRolePlayBinding>(BindingInflater()) {
    val adapter: AttentionAdapter = AttentionAdapter()
    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read happens
     * in onAttach, and the cast throws ClassCastException if the host is not MainActivity.
     */
    private val component: Lazy<AppComponent> =
        lazy { (requireActivity() as MainActivity).appComponent }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.value.injectYourAttention(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.submitList(AttentionItems.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        // The adapter field outlives the view, so a recreated view shows the list already
        // submitted in onCreate.
        binding.messageList.adapter = adapter

        ForegroundChecker.observe(this)
        ForegroundChecker.observe(this) { }

        binding.apply {
            titleView.isVisible = false
            // Progress is set before max, and setMax lowers the current value to fit, so the bar
            // shows min(8, MAX_PROGRESS) out of MAX_PROGRESS.
            progressBar.progress = 8
            progressBar.max = UserNameFragment.MAX_PROGRESS
            subtitleView.apply {
                text = getString(R.string.yourInterestsSubtitle)
                setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.white_with_50p_alpha
                    )
                )
            }
            closeButton.setSafeOnClickListener(lifecycleScope) {
                parentFragmentManager.popBackStack()
            }
            sendButton.setSafeOnClickListener(lifecycleScope) {
                Toast.makeText(
                    requireContext(),
                    R.string.request_accepted,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Passes the generated binding's inflate to BaseFragment in the Function3 shape its
     * constructor takes.
     */
    private class BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRolePlayBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): FragmentRolePlayBinding =
            FragmentRolePlayBinding.inflate(inflater, parent, attachToParent)

    }
}
