/*
 * Click handler that readies an EditText for new input: it empties the text, focuses it, switches
 * it to the selected background and asks the input method service to show the soft keyboard.
 */
package app.listeners

import com.nortalio.chat.R
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

class ClearAndShowKeyboardClickListener(
    val editText: EditText,
    val fragment: FragmentActivity
): View.OnClickListener {

    override fun onClick(v: View?) {
        editText.text.clear()
        // Focus is requested before showSoftInput so the keyboard targets this field.
        editText.requestFocus()
        editText.setBackgroundResource(R.drawable.custom_edittext_background_selected)
        val imm = fragment.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

}
