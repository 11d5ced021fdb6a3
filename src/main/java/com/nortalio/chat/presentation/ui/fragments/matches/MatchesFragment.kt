/*
 * Lists chats and characters in two recyclers, each fed by a flow from MatchesViewModel, and hides
 * the present button and crown when premium applies. Injection in onAttach sets the factory before
 * the view model is built. The fragment registers with EventBus in onViewCreated and unregisters
 * in onDestroyView, so worker result events are handled only while a view exists. Each accepted
 * event refreshes the view model and reloads the chats. Tapping a chat opens the match screen,
 * tapping a character opens its profile, and a long press is passed to the view model.
 */
package com.nortalio.chat.presentation.ui.fragments.matches

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.databinding.LottieRecyclerBinding as FragmentMatchesBinding
import com.nortalio.chat.domain.models.WorkerResultEvent
import com.zipoapps.premiumhelper.PremiumHelper
import config.AppConfig
import com.nortalio.chat.App
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chat.ui.GirlListAdapter
import chat.ui.MatchListAdapter
import matches.MatchesViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.ViewModelFactory
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class MatchesFragment : BaseFragment<FragmentMatchesBinding>(MatchesFragmentInflater.INFLATER) {

    @Inject
    lateinit var analyticsHelper: ViewModelFactory
    /**
     * Assigned in onViewCreated because it takes the view model's premium state as read at that
     * moment.
     */
    lateinit var chatsAdapter: MatchListAdapter

    /**
     * Created with the fragment; its callbacks reach findNavController and viewModel only when an
     * item is clicked, after the view exists.
     */
    private val presentAdapter = GirlListAdapter(
        onClickCallback = {
            findNavController().navigate(MatchesFragmentDirections.actionCharacterFragmentToGirlProfileDest(it))
        },
        onLongClickCallback = {
            viewModel.handleGirlLongClick(it.id)
        }
    )

    private val injectorLazy by lazy {
        (requireActivity().application as App).appComponent
    }

    private val viewModel: MatchesViewModel by viewModels { analyticsHelper }

    override fun onAttach(context: Context) {
        injectorLazy.injectMatches(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each view instance is registered once.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so premium that appears later hides the present button and crown
        // on return; this branch only hides them and never shows them again.
        if (AppConfig.debugFlag || PremiumHelper.getInstance().hasActivePurchase()) {
            with(binding) {
                btnPresent.isVisible = false
                ivCrown.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        val hasPremium = viewModel.isPremium()
        // Without premium the present button plays its animation; with premium it is hidden.
        if (!hasPremium) binding.btnPresent.playAnimation()
        else binding.btnPresent.isVisible = false

        // Each callback from ForegroundChecker.observe reloads data through viewModel.refresh.
        ForegroundChecker.observe(this) {
            viewModel.refresh()
        }
        // isPremium is read once here, so the adapter keeps that value until the view is created
        // again.
        chatsAdapter = MatchListAdapter(
            viewModel.isPremium(),
            { model, _ ->
                findNavController().navigate(
                    MatchesFragmentDirections.actionMessengerFragmentToMatchFragment(
                        model
                    )
                )
            }, { viewModel.refresh() })


        binding.secondRecycler.adapter = presentAdapter
        binding.recyclerView.adapter = chatsAdapter
        binding.ivCrown.isVisible = !viewModel.isPremium()
        binding.ivCrown.setOnClickListener {
            findNavController().navigate(
                MatchesFragmentDirections.actionMessengerFragmentToSubscriptionDest()
            )
        }

        binding.btnPresent.setSafeOnClickListener(lifecycleScope) { viewModel.onPresentClick(requireActivity()) }
        // These collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed and each new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.chats.collect { chatsAdapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.girls.collect { presentAdapter.submitList(it) } }
        // loadChats runs in viewModelScope, so it carries on even if the view is destroyed first.
        viewModel.viewModelScope.launch { viewModel.loadChats() }

        ForegroundChecker.register(this)
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun receiveForegroundWorkerEvent(event: WorkerResultEvent) {
        // Events with a zero date or a zero character_id are dropped; for example, date 0L returns
        // before any refresh happens.
        if (event.date == 0L || event.character_id == 0) return
        viewModel.refresh()
        // Refresh the chat list once the fragment is resumed
        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the fragment reaches RESUMED and cancels
            // it when it leaves that state; each event starts another such loop in lifecycleScope
            // that lasts until the fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadChats()
                // After loadChats, the handler waits 100 ms and then redraws every chat row.
                delay(100L)
                chatsAdapter.notifyDataSetChanged()
            }
        }
    }
}
