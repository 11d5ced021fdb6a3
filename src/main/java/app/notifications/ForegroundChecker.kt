package app.notifications

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Screen helpers of the onboarding screens: hide the soft keyboard when a screen opens, and take
 * over the system back press while the screen's view lives.
 */
object ForegroundChecker {

    /** Hides the soft keyboard left open by the previous screen. */
    fun register(fragment: Fragment) {
        val view = fragment.view ?: return
        hideKeyboard(fragment.requireActivity(), view)
    }

    fun setup(fragment: Fragment) = register(fragment)

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Back runs [block] instead of leaving the screen; an empty block makes back do nothing. */
    fun observe(fragment: Fragment, block: () -> Unit = {}) =
        setOnBackPressed(fragment) { block() }

    /** Back runs [block] with whether the screen is still resumed. */
    fun addListener(fragment: Fragment, block: (Boolean) -> Unit) =
        setOnBackPressed(fragment) { block(fragment.isResumed) }

    fun addCallback(fragment: Fragment, callback: () -> Any?) =
        setOnBackPressed(fragment) { callback() }

    fun setOnBackPressed(fragment: Fragment, onBack: (OnBackPressedCallback) -> Unit) {
        fragment.requireActivity().onBackPressedDispatcher
            .addCallback(fragment.viewLifecycleOwner) { onBack(this) }
    }
}

fun Fragment.hideKeyboard() = ForegroundChecker.register(this)

fun Fragment.onBackPressed(block: () -> Unit) = ForegroundChecker.observe(this, block)
