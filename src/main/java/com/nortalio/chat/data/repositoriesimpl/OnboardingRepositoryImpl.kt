package com.nortalio.chat.data.repositoriesimpl

import app.data.RemoteConfigDefaults

/** Which onboarding flow runs: the step variant from remote config (1, 2, …). */
object OnboardingRepositoryImpl {
    fun getStep(): Long = RemoteConfigDefaults.newOnboardingType
}

fun onboardingVariant(): Long = OnboardingRepositoryImpl.getStep()
