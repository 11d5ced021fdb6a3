/*
 * Runs one of four actions selected by kind, with target and other cast to the types that kind
 * needs. Kind 0 opens the feedback text field for editing, kind 1 resolves a key, kind 2 applies
 * queued edits to a holder's stored value, and any other kind writes timestamps around a capping
 * check before running a callback.
 */
package app.ui.callbacks

import android.os.Build
import android.view.View
import app.databinding.ChipFormBinding
import app.support.KeyedLookup
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet

class MultiAction(private val kind: Int, private val target: Any, private val other: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> { val binding = target as ChipFormBinding
            val fragment = other as MessageFeedBackBottomSheet
            val et = binding.inputField
            val window = fragment.requireActivity().window
            val keyboardTarget = w1.x_2(et)
            val sdk = Build.VERSION.SDK_INT
            // Picks the insets controller implementation for the running API level.
            (if (sdk >= 35) w1.g0_2(window, keyboardTarget)
            else if (sdk >= 30) w1.f0_2(window, keyboardTarget)
            else w1.e0_2(window, keyboardTarget)).w()
            // After the keyboard call, the field takes focus, switches to its selected background
            // and the fake hint is hidden.
            et.requestFocus()
            et.setBackgroundResource(R.drawable.custom_edittext_background_selected)
            binding.fakeHintTextView.visibility = View.GONE
            Unit }
            1 -> (target as KeyedLookup.Resolver).resolve(other as String?)
            // A null holder returns other unchanged; otherwise the stored value is rebuilt and
            // replaces the result only when non-null.
            2 -> { val holder = target as M.D_2?
            var result = other as J0.b_2?
            if (holder != null) {
                val transforms = holder.c
                val updated: J0.b_2?
                if (transforms.isEmpty()) {
                    updated = holder.b
                } else {
                    // Every transform edits a scope seeded with the current value.
                    val scope = M.t_2(holder.b)
                    for (i in 0 until transforms.size) {
                        transforms[i].invoke(scope)
                    }
                    updated = scope.b
                }
                holder.b = updated
                if (updated != null) {
                    result = updated
                }
            }
            result }
            else -> { val holder = target as Ob.j_2
            @Suppress("UNCHECKED_CAST")
            val callback = other as () -> Any?
            val timestamps = holder.d
            timestamps.b = System.currentTimeMillis()
            val config = holder.b
            val key = vb.d_2.PH_HAPPY_MOMENT_CAPPING_TYPE
            val keyName = key.a
            val keyDefault = key.b
            // A value that is not a String fails this cast with ClassCastException.
            val value = config.c(config, keyName, keyDefault) as String
            // An unknown remote value falls back to the key's default.
            val cappingType = try {
                zb.c_2.b_2.valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                Yf.a_2.a.b("Invalid remote value for for '${keyName.javaClass.simpleName}': $value. Returning key's default value.")
                // If the default is also not a constant name, this second valueOf throws out of
                // invoke.
                zb.c_2.b_2.valueOf((keyDefault as String).uppercase())
            }
            // Only the GLOBAL capping type stores a shared timestamp under
            // happy_moment_capping_timestamp.
            if (cappingType == zb.c_2.b_2.GLOBAL) {
                holder.c.n("happy_moment_capping_timestamp", System.currentTimeMillis())
            }
            // The callback runs on every path that reaches here, after the timestamps are written.
            callback()
            Unit }
        }
    }
}
