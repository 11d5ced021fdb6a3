package app.onboarding

import Ye.T_2
import android.view.View
import android.view.animation.Animation
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment

suspend fun GenerateAiFragment.animateTextLoop(animationIn: Animation, animationOut: Animation) {
    while (true) {
        // Each text gets 1500, 200 and 100 passed to T_2.a, 1800 per text. The loop has no exit of
        // its own.
        for (textResId in textResIds) {
            binding.statusText.text = getString(textResId)
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.startAnimation(animationIn)
            T_2.a(1500L)
            binding.statusText.startAnimation(animationOut)
            T_2.a(200L)
            // INVISIBLE keeps the text's layout space, unlike GONE.
            binding.statusText.visibility = View.INVISIBLE
            T_2.a(100L)
        }
    }
}
