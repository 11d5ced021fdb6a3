package extensions

import androidx.fragment.app.Fragment
import com.nortalio.chat.presentation.ui.MainActivity

/** Runs the block with the hosting MainActivity; under any other activity nothing runs. */
fun Fragment.withMainActivity(block: (MainActivity) -> Unit) {
    (activity as? MainActivity)?.let(block)
}
