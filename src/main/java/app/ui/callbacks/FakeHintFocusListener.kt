/*
 * Shows the hint view only while the input field is unfocused and empty; gaining focus always
 * hides it.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.ChipFormBinding

class FakeHintFocusListener(private val binding: ChipFormBinding) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.hintView.visibility =
            if (!hasFocus && binding.inputField.text.isEmpty()) View.VISIBLE else View.GONE
    }

}
