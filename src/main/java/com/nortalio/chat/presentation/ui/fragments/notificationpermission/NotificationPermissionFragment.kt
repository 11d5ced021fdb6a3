/*
 * Shows the notification-permission screen and logs an "all_"-prefixed event for its destination.
 * Both buttons go through launchDelayedInteractionAction with 50. Allow passes an empty action.
 * Skip opens the main fragment with "previousScreen" set to "notification_permission".
 */
package com.nortalio.chat.presentation.ui.fragments.notificationpermission

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import analytics.EventLogger
import analytics.createParams
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import databinding.FragmentNotificationPermissionBinding

class NotificationPermissionFragment :
    BaseFragment<FragmentNotificationPermissionBinding>(FragmentNotificationPermissionBinding::inflate) {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val destination = findNavController().currentDestination!!
        val eventName = "all_" + destination.label
        val params = createParams("item", 1)
        EventLogger.getInstance().logEvent(params, eventName)

        binding.apply {
            cvAllow.setOnClickListener {
                launchDelayedInteractionAction({}, 50)
            }

            cvSkip.setOnClickListener {
                // "notification_permission" is not "billing", so the main screen does not show
                // bottom navigation because of this argument.
                launchDelayedInteractionAction({ findNavController().navigate(R.id.mainFragment, args = bundleOf("previousScreen" to "notification_permission")) }, 50)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
