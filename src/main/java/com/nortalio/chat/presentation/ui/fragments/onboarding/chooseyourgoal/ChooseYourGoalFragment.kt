/*
 * Shows an onboarding step listing talk topics from TalkAboutItems in a LanveVikAdapter, then
 * moves on to the character step. The adapter is a field filled once in onCreate, so a recreated
 * view reuses the same list without submitting it again. onViewCreated hides the bottom
 * navigation, registers with ForegroundChecker, sets the progress bar and wires the next button.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.chooseyourgoal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentChooseYourGoalBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.di2.AppComponent
import com.nortalio.chat.App
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener
import lanvevik.LanveVikAdapter
import content.TalkAboutItems

class ChooseYourGoalFragment : BaseFragment<FragmentChooseYourGoalBinding>(
    FragmentChooseYourGoalBinding::inflate
) {

    private val adapter = LanveVikAdapter()

    private val component: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.injectChooseYourGoal(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.submitList(TalkAboutItems.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        with(binding) {
            recyclerView.adapter = adapter
            ForegroundChecker.apply {
                register(fragment = this@ChooseYourGoalFragment)
                addListener(this@ChooseYourGoalFragment) { }
            }
            // The progress is fixed at 6, which is below the 8 or 10 the character step starts
            // from.
            progressBar.progress = 6
            progressBar.max = UserNameFragment.MAX_PROGRESS
            nextButton.setSafeOnClickListener(lifecycleScope) {
                // This step swaps fragments with a manual transaction on the activity's fragment
                // manager instead of the navigation graph. Adding it to the back stack lets back
                // return here.
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(
                        R.id.root_fragment_container,
                        ChooseTheCharacterFragment(),
                    )
                    addToBackStack("")
                }
            }
        }
    }
}
