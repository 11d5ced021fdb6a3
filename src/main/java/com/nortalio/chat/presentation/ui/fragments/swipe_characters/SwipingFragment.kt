/*
 * Hosts a swipeable card stack of characters and switches between loading, cards, limit-reached
 * and waiting panels as the view model's state changes. Injection in onAttach must run before the
 * view model or adapter are touched, because both are created lazily from injected or attached
 * objects. onCreate starts two collectors that run only while the fragment is at least STARTED:
 * one renders each state, the other navigates to a match screen for every character the repository
 * emits. onViewCreated starts the load, and onResume asks the view model to refresh when needed.
 */
package com.nortalio.chat.presentation.ui.fragments.swipe_characters

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseFragment
import app.chat.MultiClickListener2
import app.databinding.CardStackBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.zipoapps.premiumhelper.PremiumHelper
import config.Config
import app.ui.handlers.FragmentActionHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.SwipeListener
import app.notifications.ForegroundChecker
import app.notifications.Prefs
import common.ViewModelFactory
import app.swipe.CardStackHolder
import app.swipe.CharacterAdapter
import app.swipe.SwipingToMatchAction
import app.swipe.updateIfNeeded
import app.presentation.ActionDispatcher
import kotlin.jvm.internal.Ref
import com.nortalio.chat.App
import util.wrapCharacter

class SwipingFragment : BaseFragment<CardStackBinding>(CardStackBinding::inflate) {

    /**
     * Set by injectSwiping in onAttach, so it is usable only after attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    val injector by lazy { (requireActivity().application as App).appComponent }
    /**
     * The factory is read the first time viewModel is accessed, which must come after onAttach has
     * run injection.
     */
    val viewModel: SwipingVM by viewModels { viewModelFactory }
    /**
     * Lazy, so the adapter and its dispatcher are built once and keep their character list across
     * state emissions.
     */
    val adapter by lazy { (CharacterAdapter(false, ActionDispatcher(this, 10))) }
    var isReady = false
    /**
     * Holds the running limit countdown so it can be cancelled before a replacement starts and
     * when the view is destroyed.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields are set before any base-class
        // code runs.
        injector.injectSwiping(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels this block on STOPPED and reruns it on each return to STARTED,
        // so the pending-character check repeats every time.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A character left on MainActivity is consumed once: the field is cleared before
                // navigating, so a restart does not navigate again.
                val newGirl = (requireActivity() as? MainActivity)?.newGirl
                if (newGirl != null) {
                    (requireActivity() as? MainActivity)?.newGirl = null

                    navigateTo(wrapCharacter(newGirl))
                }

                // collect suspends for the life of the block, so the check above runs only once
                // per STARTED cycle.
                viewModel.state.collect { state ->
                    when (state) {
                        is SwipingState.InitialState -> Log.d("MyLog", "State: Initial")
                        is SwipingState.LoadingState -> {
                            Log.d("MyLog", "State: Loading")
                            binding.clLimitReached.isVisible = false
                            binding.cardStackView.isVisible = false
                            binding.clWaitForUpdates.isVisible = false
                            binding.progressBar.isVisible = true
                            binding.progressBar.playAnimation()
                        }

                        is SwipingState.Loaded -> {
                            Log.d("MyLog", "State: Loaded ${state.characters.size} items")
                            binding.clLimitReached.isVisible = false
                            binding.progressBar.isVisible = false
                            binding.progressBar.pauseAnimation()
                            binding.clWaitForUpdates.isVisible = false
                            binding.cardStackView.isVisible = true
                            val characters = state.characters
                            val cardStackView = binding.cardStackView
                            // Only refresh the adapter when the list actually changed
                            if (adapter.characters == characters) {
                                Log.d("search_pair", "Adapter: list is same (old ${adapter.characters.size}, new ${characters.size})")
                            } else {
                                // Replacing the list and redrawing everything happens only when
                                // the equality check above finds a different list.
                                adapter.characters = characters
                                adapter.notifyDataSetChanged()
                            }

                            // A new layout manager is built on every Loaded emission, so swipe
                            // settings and the listener are reapplied each time.
                            val manager = CardStackLayoutManager(requireContext(), SwipeListener(this@SwipingFragment)).apply {
                                setDirections(Direction.HORIZONTAL)
                                setCanScrollVertical(false)
                                // With a threshold of 0.05, only a small horizontal drag is needed
                                // for a swipe to count.
                                setSwipeThreshold(0.05f)
                            }

                            cardStackView.layoutManager = manager
                            cardStackView.adapter = adapter
                            // The holder wraps the current view so the adapter can reach the stack
                            // it is attached to.
                            adapter.holder = CardStackHolder(cardStackView)
                        }

                        is SwipingState.LimitReached -> {
                            binding.clLimitReached.isVisible = true
                            binding.progressBar.isVisible = false
                            binding.clWaitForUpdates.isVisible = false
                            binding.cardStackView.isVisible = false

                            // Skip button is only offered to users without premium
                            binding.btnSkip.isVisible = !Config.isPremium &&
                                !PremiumHelper.getInstance().hasActivePurchase()
                            binding.btnSkip.setOnClickListener(MultiClickListener2(this@SwipingFragment, 2))

                            binding.progressBar.pauseAnimation()
                            // The remaining wait is clamped at zero; for example, an unlock time
                            // of 1000 with a current time of 1500 gives -500, which becomes 0.
                            var millis = state.millisWhenUnlock - System.currentTimeMillis()
                            if (millis < 0L) {
                                millis = 0L
                            }
                            // The old timer is cancelled first so repeated LimitReached emissions
                            // never leave two countdowns running.
                            countDownTimer?.cancel()
                            // The remaining milliseconds are passed in a mutable boxed long shared
                            // with the timer.
                            countDownTimer = LimitCountdownTimer(Ref.LongRef().apply { element = millis }, this@SwipingFragment).start()
                        }

                        is SwipingState.EmptyState -> {
                            binding.clLimitReached.isVisible = false
                            binding.progressBar.isVisible = false
                            binding.cardStackView.isVisible = false
                            binding.progressBar.pauseAnimation()
                            binding.clWaitForUpdates.isVisible = true
                        }

                        is SwipingState.Error -> {
                            // Only the limit and waiting panels are hidden here; the progress bar
                            // and card stack keep whatever visibility they had.
                            Log.d("MyLog", "State: Error (null)")
                            binding.clLimitReached.isVisible = false
                            binding.clWaitForUpdates.isVisible = false
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an earlier character if a newer one arrives
                // first.
                viewModel.charactersRepository.getUpdatesFlow().collectLatest { character ->
                    Log.d("search_pair", "Match with ${character.name}")
                    navigateTo(SwipingToMatchAction(character))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here stops the countdown from touching views after they are gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Launched in the view model's scope, so the update is not cancelled when this fragment
        // pauses or stops.
        viewModel.viewModelScope.launch { viewModel.updateIfNeeded() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ForegroundChecker.check(requireActivity(), requireView())
        // The bottom navigation is hidden while this preference flag is false.
        if (!Prefs.getBoolean("KET_USER_FIRST_MATCHES")) {
            (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        }
        // Triggers the loading that the state collector in onCreate renders.
        viewModel.load()

        ForegroundChecker.attachHandler(this, FragmentActionHandler(this, 4))

        // The crown is hidden whenever the view model reports that swiping is allowed.
        adapter.hideCrown = viewModel.canSwipe()
    }
}
