package app.onboarding

import Ye.T_2
import Ye.i_2
import androidx.lifecycle.viewModelScope
import app.notifications.Prefs
import app.viewmodels.OnboardingChatCoroutine
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment

suspend fun GenerateAiFragment.createOnboardingPartner() {
    val preferences = Prefs.sharedPrefs
    // A missing key counts from 0, so the first call stores 1.
    val partnerCounter = preferences.getLong("CREATED_GIRL_COUNT", 0L) + 1
    preferences.edit().putLong("CREATED_GIRL_COUNT", partnerCounter).apply()
    preferences.edit().putInt("ID_ONBOARDING_PARTNER", 1000000).apply()
    val brief = onboardingViewModel.value
    i_2.c(
        brief.viewModelScope,
        gf.b_2.d,
        null,
        SaveGirlCoroutine(brief, null),
        2
    )
    // The save is started before this pause and before newGirl is read.
    T_2.a(1000L)
    val partner = generateViewModel.value
    val context = requireContext()
    val girlInstance = onboardingViewModel.value.newGirl
    // The character is set before the chat coroutine starts, and that coroutine gets the same
    // instance.
    partner.character = girlInstance
    i_2.c(
        partner.viewModelScope,
        gf.b_2.d,
        null,
        OnboardingChatCoroutine(partner, context, girlInstance, null),
        2
    )
}
