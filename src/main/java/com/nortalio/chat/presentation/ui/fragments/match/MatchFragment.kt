/*
 * Shows a match screen for the character passed in the navigation arguments. On view creation it
 * hides the bottom bar, sets the activity window to fullscreen, loads the character image with
 * Glide and animates the title and subtitle. Injection runs in onAttach, so tracker is set before
 * the viewModels delegate first reads it. A back-press callback tied to the view lifecycle is
 * enabled only between onResume and onPause. Both buttons open the chat for the same character and
 * differ in the isNewGirl value they pass.
 */
package com.nortalio.chat.presentation.ui.fragments.match

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentMatchBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.bumptech.glide.Glide
import com.nortalio.chat.App
import javax.inject.Inject
import app.match.MatchBackCallback as MatchBackPressCallback
import app.match.MatchFragmentArgs
import app.match.MatchViewModel
import app.notifications.Prefs
import common.ViewModelFactory
import app.notifications.ForegroundChecker

class MatchFragment : BaseFragment<FragmentMatchBinding>(MatchFragmentInflater.INFLATER) {
    private val injectorLazy by lazy {
        (requireActivity().application as App).appComponent
    }
    private val argsLazy by navArgs<MatchFragmentArgs>()
    /**
     * Built lazily with tracker as its factory, so it must not be read before onAttach has
     * injected tracker.
     */
    private val viewModel : MatchViewModel by viewModels { tracker }

    /**
     * Read from Prefs in onViewCreated; it sets whether the close button is visible and is the
     * value the action button passes as isNewGirl.
     */
    var isFirstMatches = false
    @Inject
    lateinit var tracker: ViewModelFactory
    /**
     * Assigned in onViewCreated; onResume and onPause rely on that having happened earlier in the
     * fragment's lifecycle.
     */
    lateinit var callback : MatchBackPressCallback

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that injected fields are already set when later
        // lifecycle steps read them.
        injectorLazy.injectMatch(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // Disabling it while paused stops this callback from taking back presses while another
        // screen is in front.
        callback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        callback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        // The flag is set on the activity's window, so it affects the whole activity and not only
        // this fragment.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val newGirlModel = argsLazy.character

        // The close button is shown only when this flag reads true, and the action button below is
        // what writes true.
        isFirstMatches = Prefs.getBoolean("KET_USER_FIRST_MATCHES")
        binding.icClose.isVisible = isFirstMatches
        Glide.with(requireContext())
            .load(
                ForegroundChecker.resolveImageUrl(model = newGirlModel.imageUrl)
            )
            .into(binding.rightImage)

        // A single Animation instance is shared by both text views, so they run the same
        // fade-and-move together.
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_and_move_up)
        binding.apply {
            titleText.startAnimation(anim)
            subtitleText.startAnimation(anim)
        }

        callback = MatchBackPressCallback(this)

        // Because it is registered against viewLifecycleOwner, the callback is removed when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        binding.icClose.setOnClickListener {
            // The close path always passes isNewGirl = false.
            findNavController().navigate(MatchFragmentDirections.actionWomanSelfieDestToChatDest(newGirlModel, isNewGirl = false))
        }
        binding.actionButton.setOnClickListener {
            // From the first match's chat on, back leaves Match and the swiping screen shows the bottom bar.
            Prefs.putBoolean("KET_USER_FIRST_MATCHES", true)
            // isFirstMatches holds the value read at view creation, before the put above, so on
            // the first tap this passes the old stored value.
            findNavController().navigate(MatchFragmentDirections.actionWomanSelfieDestToChatDest(newGirlModel, isNewGirl = isFirstMatches))
        }
    }

}
