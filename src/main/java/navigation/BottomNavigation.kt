package navigation

import androidx.fragment.app.FragmentActivity
import com.nortalio.chat.presentation.ui.MainActivity

/** Shows MainActivity's bottom navigation, then runs the block. */
fun bottomNavigation(activity: FragmentActivity, block: () -> Unit) {
    (activity as? MainActivity)?.setBottomNavVisible(true)
    block()
}
