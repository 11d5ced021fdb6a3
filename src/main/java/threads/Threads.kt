package threads

import androidx.fragment.app.Fragment

/** Runs the block on the main thread of the fragment's activity (at once when called there). */
fun runOnMainThread(fragment: Fragment, block: () -> Unit) = fragment.requireActivity().runOnUiThread(block)
