package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.nortalio.chat.databinding.FragmentGenerateAiBinding
import kotlinx.coroutines.delay

suspend fun GenerateAiFragment.initViews(binding: FragmentGenerateAiBinding) {
    // repeatOnLifecycle restarts this block on every return to STARTED, so the count begins again
    // at 0.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Progress runs from 0 to 100 percent, slow until a random point between 12 and 17, fast after it
        for (progress in 0..100) {
            // A new threshold is drawn on every step. If it were 15 each time, the run would take
            // 15×360 + 86×60 = 10560.
            if (progress >= (12..17).random()) {
                delay(60L)
            } else {
                delay(360L)
            }
            binding.percentTxt.text = "$progress%"

            // After reaching 100%, navigate.
            if (progress == 100) {
                findNavController().navigate(R.id.generatedHalfGirlFragment, androidx.core.os.bundleOf("character" to onboardingViewModel.newGirl), null)
            }
        }
    }
}
