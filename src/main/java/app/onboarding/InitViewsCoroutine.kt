package app.onboarding

import J0.n_2
import Ye.T_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import databinding.GenerateAiBinding

suspend fun GenerateAiFragment.initViews(binding: GenerateAiBinding) {
    // repeatOnLifecycle restarts this block on every return to CREATED, so the count begins again
    // at 0.
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Progress runs from 0 to 100 percent, slow until a random point between 12 and 17, fast after it
        for (progress in 0..100) {
            // A new threshold is drawn on every step. If it were 15 each time, the run would take
            // 15×360 + 86×60 = 10560.
            if (progress >= Jd.i_2.I(Hd.c_2.b, Jd.h_2(12, 17, 1))) {
                T_2.a(60L)
            } else {
                T_2.a(360L)
            }
            binding.progressText.text = "$progress%"

            // After reaching 100%, navigate.
            if (progress == 100) {
                val navController = n_2.t(this@initViews)
                navController.m(R.id.generatedHalfGirlFragment, null, null)
            }
        }
    }
}
