/*
 * Sets up a nested toolbar with three clickable views and decides from billing state and remote
 * config which of them are shown. The present icon is hidden for premium users, and otherwise when
 * the remote level resolves to 1. The ruby label shows only when the coins flag is true. Each
 * remote value falls back to the entry in RemoteConfigDefaults when reading fails with
 * IllegalStateException. onAttach must set viewModelFactory before the fragment-scoped view model
 * is first read.
 */
package com.nortalio.chat.presentation.ui.fragments.toolbar

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import config.AppConfig

import base.BaseFragment


import databinding.FragmentToolbarNestedBinding

import app.data.RemoteConfigDefaults

import app.di2.AppComponent


import com.google.firebase.remoteconfig.FirebaseRemoteConfig


import toolbar.ToolbarClickListener
import toolbar.ToolbarProviders
import toolbar.ToolbarUpdatesJob
import toolbar.ToolbarViewModel


class ToolbarNestedFragment : BaseFragment(FragmentToolbarNestedBinding::inflate) {

    private val appComponent: AppComponent by lazy(ToolbarProviders(this, 0))

    companion object {
        const val DEFAULT_LEVEL = 0
    }

    /**
     * Cleared on every pause.
     */
    private var pendingLevel: Int? = null

    /**
     * Fragment-scoped, so it is recreated with each new instance of this fragment.
     */
    private val viewModel: ToolbarViewModel by viewModels { viewModelFactory }

    lateinit var appSettings: AppConfig

    override fun onAttach(context: Context) {
        appComponent.let {
            viewModelFactory = it.appFactory()
            preferences = it.preferences()
            appSettings = it.appConfig()
        }
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        pendingLevel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentToolbarNestedBinding).let {
            it.tvRuby.setOnClickListener(ToolbarClickListener(this, 0))
            it.ivMenu.setOnClickListener(ToolbarClickListener(this, 1))
            it.ivPresent.setOnClickListener(ToolbarClickListener(this, 2))
        }
        // Premium status wins, and the remote level is then never read.
        if (viewModel.billing.isPremium()) {
            (binding as FragmentToolbarNestedBinding).ivPresent.let {
                it.visibility = View.GONE
                it.isEnabled = false
            }
        } else {
            // Falls back to the bundled default when the remote value is missing or unavailable
            var presentLevel: Long
            try {
                presentLevel = FirebaseRemoteConfig.getInstance().getValue("PRESENT_LEVEL_TOOLBAR").asLong()
                // A remote value of 0 counts as unset, so 0 itself can never be delivered remotely
                // and the default is used instead.
                if (presentLevel == 0L) {
                    presentLevel = RemoteConfigDefaults.defaults["PRESENT_LEVEL_TOOLBAR"] as Long
                }
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught, and any other exception from the lookup
                // propagates.
                presentLevel = RemoteConfigDefaults.defaults["PRESENT_LEVEL_TOOLBAR"] as Long
            }
            // Only exactly 1 hides the icon, and any other value, such as 2, leaves it visible and
            // enabled.
            if (presentLevel == 1L) {
                (binding as FragmentToolbarNestedBinding).ivPresent.let {
                    it.visibility = View.GONE
                    it.isEnabled = false
                }
            }
        }
        // Falls back to the bundled default unless the value comes from the remote source
        val isCoinsLogic: Boolean = try {
            val coinsValue = FirebaseRemoteConfig.getInstance().getValue("IS_COINS_LOGIC")
            // For any other source value the fetched value is ignored, even when it is set, and
            // the bundled default decides.
            if (coinsValue.source == 2) {
                coinsValue.asBoolean()
            } else {
                RemoteConfigDefaults.defaults["IS_COINS_LOGIC"] as Boolean
            }
        } catch (e: IllegalStateException) {
            RemoteConfigDefaults.defaults["IS_COINS_LOGIC"] as Boolean
        }
        (binding as FragmentToolbarNestedBinding).tvRuby.visibility = if (isCoinsLogic) View.VISIBLE else View.INVISIBLE
        // Bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ToolbarUpdatesJob(this, null))
    }
}
