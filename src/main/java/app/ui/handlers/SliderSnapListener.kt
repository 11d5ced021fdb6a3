package app.ui.handlers

import com.google.android.material.slider.Slider

class SliderSnapListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(v: Slider) {
    }

    // Snaps the released value to 0, 25, 50, 75 or 100 depending on its range.
    override fun onStopTrackingTouch(v: Slider) {
        val slider = v as Slider
        val value = slider.value

        // Boundaries fall to the earlier branch, so 15 snaps to 0 and 40 snaps to 25. Values
        // outside 0..100 are left unchanged.
        when {
            0f <= value && value <= 15f -> {
                slider.value = 0f
            }
            15f <= value && value <= 40f -> {
                slider.value = 25f
            }
            40f <= value && value <= 60f -> {
                slider.value = 50f
            }
            60f <= value && value <= 85f -> {
                slider.value = 75f
            }
            85f <= value && value <= 100f -> {
                slider.value = 100f
            }
        }
    }
}
