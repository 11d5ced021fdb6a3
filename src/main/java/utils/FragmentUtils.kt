package utils

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.nortalio.chat.presentation.ui.MainActivity

/** A full-screen page hides the activity's bottom navigation. */
fun Fragment.hideBottomNavigation() {
    (activity as? MainActivity)?.setBottomNavVisible(false)
}

/** The system back press runs onBack while this fragment's view lives. */
fun Fragment.setOnBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}
