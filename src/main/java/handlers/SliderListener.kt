package handlers

import com.google.android.material.slider.Slider
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment

/**
 * The character slider of the onboarding: each fifth of the 0..100 range shows its own emoji,
 * title and subtitle, from shy at 0 to flirty at 100.
 */
class SliderListener(private val fragment: ChooseTheCharacterFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when {
            value < 15f -> fragment.animateEmoji(R.drawable.p_0, R.string.character_shy, R.string.character_shy_subtitle)
            value < 40f -> fragment.animateEmoji(R.drawable.p_25, R.string.character_cautious, R.string.character_cautious_subtitle)
            value <= 60f -> fragment.animateEmoji(R.drawable.p_50, R.string.character_optimistic, R.string.character_optimistic_subtitle)
            value <= 85f -> fragment.animateEmoji(R.drawable.p_75, R.string.character_emotional, R.string.character_emotional_subtitle)
            else -> fragment.animateEmoji(R.drawable.p_100, R.string.character_flirty, R.string.character_flirty_subtitle)
        }
    }
}
