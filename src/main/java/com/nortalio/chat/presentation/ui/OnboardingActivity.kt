/*
 * Hosts the onboarding navigation graph in an edge-to-edge window. onCreate creates the activity
 * tracker instance and looks up the nav host that drives the steps.
 */
package com.nortalio.chat.presentation.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseActivity
import com.nortalio.chat.R
import app.databinding.PlainBinding as ActivityOnboardingBinding
import tracking.ActivityTracker

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding
    }

    val analyticsLazy = lazy { ActivityTracker.getInstance(this) }
    val visitedSteps = mutableSetOf<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading value makes ActivityTracker.getInstance run now rather than on first later use.
        analyticsLazy.value
        val host = supportFragmentManager.findFragmentById(R.id.onboardingHost) as NavHostFragment
        host.navController.apply {
            addOnDestinationChangedListener { _, _, _ -> }
        }
    }

}
