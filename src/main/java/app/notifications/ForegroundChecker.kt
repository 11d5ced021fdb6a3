package app.notifications

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zipoapps.premiumhelper.PremiumHelper
import java.util.WeakHashMap

/**
 * Screen helpers: whether a screen's app is in the foreground (and a listener told when it goes to the background
 * and comes back), back-press handlers, a click guard, the keyboard, and full media URLs.
 */
object ForegroundChecker {
    private val listeners = WeakHashMap<Fragment, (Boolean) -> Unit>()

    /** Follows the fragment's start and stop: false when the app leaves it, true when it comes back. */
    fun register(fragment: Fragment) {
        var stopped = false
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Leaving for the next screen (the host then has another current one) is not going to the background.
                Lifecycle.Event.ON_STOP -> if (fragment.parentFragmentManager.primaryNavigationFragment === fragment) {
                    stopped = true
                    listeners[fragment]?.invoke(false)
                }
                Lifecycle.Event.ON_START -> if (stopped) {
                    stopped = false
                    listeners[fragment]?.invoke(true)
                }
                else -> {}
            }
        })
    }

    fun addListener(fragment: Fragment, listener: (Boolean) -> Unit) {
        listeners[fragment] = listener
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(fragment)
        })
    }

    /** Runs the action when the app comes back to the fragment. */
    fun observe(fragment: Fragment, onReturn: () -> Unit = {}) = addListener(fragment) { if (it) onReturn() }

    fun addCallback(fragment: Fragment, onReturn: () -> Unit) = observe(fragment, onReturn)

    fun setup(fragment: Fragment) = register(fragment)

    fun setOnBackPressed(fragment: Fragment, handler: (OnBackPressedCallback) -> Unit) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, onBackPressed = handler)
    }

    fun attachHandler(fragment: Fragment, handler: (Any?) -> Any?) =
        setOnBackPressed(fragment) { handler(it) }

    fun isForeground(fragment: Fragment): Boolean = fragment.isResumed

    fun check(activity: Activity, view: View): Boolean = !activity.isFinishing && view.isAttachedToWindow

    /** Runs a click's action only while the screen is in the foreground. */
    fun handleClick(fragment: Fragment, view: View, action: () -> Any?) {
        if (isForeground(fragment) && view.isEnabled) action()
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A character's media path ("/women/20/…") on the media server (PremiumHelper's base_url). */
    fun resolveImageUrl(model: String?): String {
        val path = model.orEmpty()
        if (path.startsWith("http")) return path
        return PremiumHelper.getInstance().configuration.get("base_url", "https://media.example").trimEnd('/') + path
    }
}

/** A character's media path on the media server. */
fun String.toFullImageUrl(): String = ForegroundChecker.resolveImageUrl(this)

/** The character's folder on the media server: the photo sent when the user asks for one is named under it. */
fun String.toImageRequestUrl(): String = toFullImageUrl()

fun Fragment.hideKeyboard() = view?.let { ForegroundChecker.hideKeyboard(requireActivity(), it) }

/** Back runs [block] instead of leaving the screen. */
fun Fragment.onBackPressed(block: () -> Unit) = ForegroundChecker.setOnBackPressed(this) { block() }
