/*
 * TextWatcher that shows the clear button only while the watched text is not empty.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton

class ClearButtonVisibilityWatcher(
    val clearButton: ImageButton
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable leaves visibility unchanged. Typing "a" makes the button VISIBLE, and
        // deleting back to "" makes it GONE, so it takes no layout space.
        s?.let { clearButton.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
    }

}
