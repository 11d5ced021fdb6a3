/*
 * Wraps several unrelated one-argument actions in one Callback, choosing the action by id and
 * casting target and argument per id. Id 0 applies a scroll delta to the shared ScrollState and
 * returns the amount used. The other numbered ids store a database, test a value with an optional
 * predicate, set a state value, append text, show a result toast or run a dispatcher on error. Ids
 * beyond 6 are handed to ContinuationRunner.runWith.
 */
package app.support

import android.widget.Toast
import app.callbacks.DatabaseHolder
import app.presentation.ActionDispatcher
import collections.ContinuationRunner
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import filters.Predicate
import functions.Callback
import state.MutableState
import storage.Database
import text.TextSink
import textlayout.TextLayoutSession
import textutil.TextExtensions

class SwitchFunction1( val target: Any?, val id: Int ) :
  Callback<Any?, Any?> {
  override operator fun invoke(new_value: Any?): Any? {
    when(id) {
      0 -> {
        val this_ = target as ScrollState
        val delta = new_value as Float
        // The leftover fraction from the last scroll is added back, so small deltas add up instead
        // of being lost.
        val absolute = this_.current.value + delta + this_.remainder
        val newOffset = absolute.coerceIn(0f, this_.max.value.toFloat())
        val clamped = absolute != newOffset
        val consumed = newOffset - this_.current.value
        // The offset moves in whole pixels. With current 10, delta 2.7 and remainder 0, consumed
        // is 2.7, so the offset becomes 13 and the remainder becomes -0.3.
        val newDelta = Math.round(consumed)
        this_.current.value = this_.current.value + newDelta

        // keep the fractional part for the next scroll
        this_.remainder = consumed - newDelta
        // At an edge only the used part is reported. With current 95, max 100 and delta 10, the
        // result is 5.
        return if (clamped) consumed else delta
      }
      1 -> {
        val this_ = target as DatabaseHolder
        val it = new_value as Database
        this_.database = it
        return Unit
      }
      2 -> {
        val f = target as Predicate?
        return if (f != null) f.matches(new_value) else true
      }
      3 -> {
        val this_ = target as MutableState<Any?>
        val substitutionValue = new_value as androidx.compose.foundation.text.modifiers.b_2.a_2
        this_.value = if (substitutionValue.c) substitutionValue.b else substitutionValue.a
        return Unit
      }
      4 -> {
        val this_ = target as TextSink
        val it = new_value as TextLayoutSession
        this_.append(TextExtensions.toAnnotated(it, false))
        // The session is closed right after its text is appended, so it must not be used
        // afterwards.
        it.close()
        return Unit
        }
      5 -> {
        val this_ = target as PhSecretSettingsActivity
        when (val result = new_value as com.zipoapps.premiumhelper.util.b_2) {
          is com.zipoapps.premiumhelper.util.b_2.c_2 -> {
            Toast.makeText(this_, "Result=${com.zipoapps.premiumhelper.util.c_2.a(result)}", Toast.LENGTH_SHORT).show()
          }
          else -> {
            // A failure shows the error's message, or "Error" when there is no message to show.
            Toast.makeText(this_, "Result=${(result as? com.zipoapps.premiumhelper.util.b_2.b_3)?.b?.localizedMessage ?: "Error"}", Toast.LENGTH_SHORT).show()
          }
        }
        return Unit
      }
      6 -> {
        val this_ = target as ActionDispatcher
        val it = new_value as Throwable

        // The throwable is ignored, and the dispatcher runs whatever the error.
        this_.invoke()
        return Unit
      }
    }

    // Every id not handled above is passed on with target used as the runner.
    return ContinuationRunner.runWith(target as ContinuationRunner<*>, new_value)
  }
}
