package app.ui.callbacks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.ChipFormBinding
import com.nortalio.chat.R

/** Touching the feedback text field marks it selected and hides the fake hint; the touch itself still reaches the field. */
class EditTextTouchListener(private val binding: ChipFormBinding) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) select()
        return false
    }

    /** Tapping the fake hint: show the keyboard for the field, then focus and select it. */
    fun focusInput(window: Window) {
        WindowCompat.getInsetsController(window, binding.inputField).show(WindowInsetsCompat.Type.ime())
        binding.inputField.requestFocus()
        select()
    }

    private fun select() {
        binding.inputField.setBackgroundResource(R.drawable.custom_edittext_background_selected)
        binding.hintView.visibility = View.GONE
    }
}
