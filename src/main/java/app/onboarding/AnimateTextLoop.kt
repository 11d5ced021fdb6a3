package app.onboarding

import android.view.View
import android.view.animation.Animation
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import kotlinx.coroutines.delay

suspend fun GenerateAiFragment.animateTextLoop(animationIn: Animation, animationOut: Animation) {
    while (true) {
        // Each text gets 1500, 200 and 100 passed to delay, 1800 per text. The loop has no exit of
        // its own.
        for (textResId in textResIds) {
            binding.statusText.text = getString(textResId)
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.startAnimation(animationIn)
            delay(1500L)
            binding.statusText.startAnimation(animationOut)
            delay(200L)
            // INVISIBLE keeps the text's layout space, unlike GONE.
            binding.statusText.visibility = View.INVISIBLE
            delay(100L)
        }
    }
}
