package listeners

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.nortalio.chat.databinding.FragmentUserNameBinding
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment

/** Shows the cursor once the name field is touched; the field still handles the touch itself. */
class NameTouchListener(private val binding: FragmentUserNameBinding) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        binding.nameInput.isCursorVisible = true
        return false
    }
}

/** The keyboard's action key does what the next button does. */
class NameEditorListener(
    private val binding: FragmentUserNameBinding,
    private val fragment: UserNameFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        fragment.saveNameAndGreet(binding.nameInput, binding.root)
        if (binding.nameInput.text.isNotEmpty()) fragment.setNextTransitionAnim()
        return true
    }
}
