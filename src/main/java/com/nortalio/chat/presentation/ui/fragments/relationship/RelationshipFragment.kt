/*
 * Builds a screen that lists relationship options in a RecyclerView and hides and disables the
 * continue button when the view model reports read-only mode. onAttach copies the view model
 * factory, preferences and config out of the lazily resolved component before anything reads
 * viewModel, because the view model delegate reads viewModelFactory on first access. The view
 * model belongs to the activity, so the options and selection it holds outlive this fragment's
 * view. Clicks are routed to RelationshipClickListener instances told apart by an integer, and to
 * RelationshipOptionListener for the adapter rows.
 */
package com.nortalio.chat.presentation.ui.fragments.relationship

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

import com.nortalio.chat.R
import config.AppConfig
import logging.logError

import analytics.EventLogger

import base.BaseFragment

import app.databinding.ActionBarLayoutBinding as FragmentRelationshipBinding

import app.di2.AppComponent as AppState

import dialogs.LoadingDialog

import models.RelationshipViewModel

import relationship.OptionsListProvider
import relationship.RelationshipAdapter
import relationship.RelationshipClickListener
import relationship.RelationshipOptionListener
import relationship.RelationshipProviders
import relationship.RelationshipUpdatesJob

class RelationshipFragment: BaseFragment(FragmentRelationshipBinding::inflate) {

    /**
     * Resolved on first access, which happens in onAttach.
     */
    private val appComponent: AppState by lazy(RelationshipProviders(this, 0))
    lateinit var appSettings: AppConfig

    lateinit var adapter: RelationshipAdapter
    /**
     * Scoped to the activity and created only on first access, so viewModelFactory must already be
     * set by onAttach.
     */
    private val viewModel: RelationshipViewModel by activityViewModels { viewModelFactory }

    private val optionsList by lazy(OptionsListProvider(this))

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onAttach(context: Context) {
        appComponent.let {
            viewModelFactory = it.viewModelFactory()
            preferences = it.preferences()
            appSettings = it.appConfig()
        }
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model would otherwise keep the selection into the next view of
        // this screen.
        viewModel.clearSelection()
        // Any exception from dismissing is caught and passed to logError, so view teardown never
        // fails on it.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // The button's animation is toggled only outside read-only mode, where onViewCreated
        // leaves the button visible.
        if (!viewModel.isReadOnly()) {
            (binding as FragmentRelationshipBinding).btnContinue.resumeAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel.isReadOnly()) {
            (binding as FragmentRelationshipBinding).btnContinue.pauseAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paramsScreen = Bundle()
        paramsScreen.putInt("item", 1)
        EventLogger.getInstance().logEvent(paramsScreen, "screen_relationship")
        // The non-null assertion throws if there is no current destination. The label becomes part of the event
        // name, so a label "abc" logs "all_abc".
        val profileId = findNavController().currentDestination!!.label
        val paramsAnalytics = Bundle()
        paramsAnalytics.putInt("item", 1)
        EventLogger.getInstance().logEvent(paramsAnalytics, "all_" + profileId)
        // The read-only flag is fixed when the adapter is built, so a later change of mode needs a
        // new adapter.
        adapter = RelationshipAdapter(viewModel.isReadOnly())
        (binding as FragmentRelationshipBinding).rvOptions.adapter = adapter
        // The adapter gets its own mutable copy, so edits to adapter.options do not touch
        // optionsList.
        adapter.options = optionsList.toMutableList()
        adapter.notifyDataSetChanged()
        // Options already held by the shared view model are kept, so after a return visit it may
        // hold a list other than the one the adapter shows.
        if (viewModel.options.isEmpty()) viewModel.options = optionsList
        (binding as FragmentRelationshipBinding).btnContinue.setOnClickListener(RelationshipClickListener(this, 0))
        adapter.listener = RelationshipOptionListener(this)
        (binding as FragmentRelationshipBinding).toolbar.btnBack.setOnClickListener(RelationshipClickListener(this, 1))
        (binding as FragmentRelationshipBinding).ivAction.setOnClickListener(RelationshipClickListener(this, 2))
        (binding as FragmentRelationshipBinding).toolbar.tvTitle.text = getString(R.string.label_relationship)
        // INVISIBLE keeps the button's layout space, and disabling it also blocks any click that
        // could still reach it.
        if (viewModel.isReadOnly()) {
            (binding as FragmentRelationshipBinding).btnContinue.let {
                it.visibility = View.INVISIBLE
                it.isEnabled = false
            }
        }
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RelationshipUpdatesJob(this, null))
        Log.d("test_tag", "screen_relationship")
    }
}
