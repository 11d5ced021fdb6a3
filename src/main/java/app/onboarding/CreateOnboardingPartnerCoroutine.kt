/*
 * Records a newly created onboarding partner in shared preferences and saves it through the
 * onboarding view model. After one second it hands the new character to the generate view model
 * and starts its chat setup on the IO dispatcher.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.chat.setOnboardingChat
import app.notifications.Prefs
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun GenerateAiFragment.createOnboardingPartner() {
    val preferences = Prefs.sharedPrefs
    // The counter becomes 1 when the key is absent, because the default 0 is incremented.
    val partnerCounter = preferences.getLong("CREATED_GIRL_COUNT", 0L) + 1
    preferences.edit().putLong("CREATED_GIRL_COUNT", partnerCounter).apply()
    preferences.edit().putInt("ID_ONBOARDING_PARTNER", 1000000).apply()
    val brief = onboardingViewModel
    brief.saveGirl()
    delay(1000L)
    val partner = generateViewModel
    val context = requireContext()
    val girlInstance = onboardingViewModel.newGirl
    partner.character = girlInstance
    partner.viewModelScope.launch(Dispatchers.IO) { partner.setOnboardingChat(context, girlInstance) }
}
