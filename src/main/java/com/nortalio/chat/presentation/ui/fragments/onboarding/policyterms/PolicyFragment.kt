/*
 * Policy step of onboarding that registers with ForegroundChecker, makes links inside policyText
 * tappable and wires continueButton through setSafeOnClickListener. Injection happens in onAttach,
 * after super, so the lazy injector can reach the activity.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.policyterms

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import com.nortalio.chat.databinding.FragmentPolicyBinding
import app.di2.AppComponent
import com.nortalio.chat.App
import androidx.lifecycle.lifecycleScope
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class PolicyFragment : BaseFragment<FragmentPolicyBinding>(PolicyInflater) {
    private val injector: AppComponent by lazy { (requireActivity().application as App).appComponent }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectPolicy(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ForegroundChecker.register(this)
        ForegroundChecker.observe(this@PolicyFragment) { }
        with(binding) {
            // Without LinkMovementMethod, link spans in the text are drawn but do nothing when
            // tapped.
            policyText.movementMethod = LinkMovementMethod.getInstance()
            continueButton.setSafeOnClickListener(
                lifecycleScope,
                {

                })
        }
    }

    /**
     * Passed to BaseFragment as the function that inflates FragmentPolicyBinding.
     */
    object PolicyInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPolicyBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentPolicyBinding.inflate(inflater, parent, attachToParent)
    }
}
