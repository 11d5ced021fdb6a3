/*
 * Onboarding screen that hides the bottom navigation, registers with ForegroundChecker and shows a
 * row of hashtags taken from a fixed example string. When remote config selects onboarding type 2,
 * the title greets the user by name. onAttach fills helper through the injector, and the
 * activity-scoped GenerateAiViewModel is built with that helper as its factory. So viewModel must
 * not be read before onAttach has run.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.personalizedpartner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentPersonalizedPartnerBinding
import com.nortalio.chat.presentation.ui.MainActivity
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import com.nortalio.chat.App
import androidx.lifecycle.lifecycleScope
import app.notifications.ForegroundChecker
import common.ViewModelFactory as ForegroundHelper
import app.notifications.Prefs
import app.notifications.setSafeOnClickListener
import app.onboarding.GenerateAiViewModel

class PersonalizedPartnerFragment :
    BaseFragment<FragmentPersonalizedPartnerBinding>(PersonalizedPartnerInflater) {
    /**
     * Lazy, so the activity is only read once onAttach first uses the injector. An activity whose
     * application is not App fails here with a ClassCastException.
     */
    private val injector: AppComponent by lazy { (requireActivity().application as App).appComponent }
    /**
     * Scoped to the activity, so other fragments in it that use activityViewModels share this
     * instance. The helper factory is read only on first access, so that access needs the injected
     * helper to be set.
     */
    private val viewModel: GenerateAiViewModel by activityViewModels { helper }
    /**
     * Assigned by injectPersonalizedPartner during onAttach.
     */
    lateinit var helper: ForegroundHelper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so requireActivity inside the lazy injector has an activity
        // to return.
        injector.injectPersonalizedPartner(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        with(binding) {
            ForegroundChecker.observe(this@PersonalizedPartnerFragment) { }
            ForegroundChecker.register(this@PersonalizedPartnerFragment)

            val exampleText = "#SlideIntoMyDMs \uD83D\uDE18, #ConnectionVibes \uD83D\uDC8B, " +
                    "#LetsSeeWhereThisGoes \uD83D\uDE0D"
            // The string has two commas, so this gives three entries, and trim removes the space
            // after each comma. For example, the second entry starts with "#ConnectionVibes" and
            // has no leading blank.
            val hashtags = exampleText.split(",").map { it.trim() }
            // Onboarding type 2 greets the user by name once it differs from the default "User"
            if (RemoteConfigDefaults.newOnboardingType == 2L) {
                // If the stored name is still "User", the title from the layout is left as it is.
                if (Prefs.user.name != "User") {
                    titleView.text =
                        getString(R.string.onboarding_user_name_title, Prefs.user.name)
                }
            }
            // Inside with(binding), this is the binding, so this.hashtags is the view and not the
            // local list that shadows it.
            this.hashtags.setupElements(hashtags)
            button.setSafeOnClickListener(
                lifecycleScope,
                {

                })
        }
    }

    /**
     * Implementing the function type lets this object be passed to the BaseFragment constructor as
     * the inflate function.
     */
    object PersonalizedPartnerInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonalizedPartnerBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentPersonalizedPartnerBinding.inflate(inflater, parent, attachToParent)
    }
}
