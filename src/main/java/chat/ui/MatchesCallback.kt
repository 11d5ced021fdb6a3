/*
 * Routes a one-argument callback to one of five actions chosen by kind, casting target and
 * argument to the types that branch needs, so a mismatched pair fails with ClassCastException. The
 * branches return Unit, true, a membership result or the value built in kind 3.
 */
package chat.ui

import android.os.Process
import android.util.Log
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import entities.GirlEntity
import kotlinx.coroutines.cancel
import navigation.OpenChatDirections
import z0.p_2

class MatchesCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> run {
                target as MatchesFragment
                val dbo = p as GirlEntity
                target.navigate(
                    OpenChatDirections(
                        target.viewModel.girlMapper.map(dbo),
                        dbo.baseImageUrl,
                    ),
                )
                Unit
            }
            1 -> run {
                target as androidx.compose.foundation.text.modifiers.b_2
                val text = p as J0.b_2
                val substitution = target.E
                val placeholders = emptyList<Nothing>()
                // When the new text equals the stored one, the existing state is left alone, but
                // the three calls after the branch still run.
                if (substitution != null) {
                    if (text != substitution.b) {
                        substitution.b = text
                        val cache = substitution.d
                        // Update the existing layout cache in place and drop its cached results
                        if (cache != null) {
                            val style = target.q
                            val resolver = target.r
                            val overflow = target.t
                            val softWrap = target.u
                            val maxLines = target.v
                            val minLines = target.w
                            cache.a = text
                            val same = style.b(cache.k_2)
                            cache.k_2 = style
                            if (!same) {
                                // With this extra shift, o moves four bits in all when the style
                                // differs: from 1 it becomes 4, then (4 shl 2) or 2 = 18; with the
                                // same style it becomes (1 shl 2) or 2 = 6.
                                cache.o = cache.o shl 2
                                cache.l = null
                                cache.n = null
                            }
                            cache.b = resolver
                            cache.c = overflow
                            cache.d = softWrap
                            cache.e = maxLines
                            cache.f = minLines
                            cache.g = placeholders
                            cache.o = (cache.o shl 2) or 2L
                            cache.l = null
                            cache.n = null
                        }
                    }
                } else {
                    // Without existing state, a new one is built from target.p and the text, given
                    // a fresh cache and stored in target.E, so later calls take the update path.
                    val created = androidx.compose.foundation.text.modifiers.b_2.a_2(target.p, text)
                    val cache = N.e_2(text, target.q, target.r, target.t, target.u, target.v, target.w, placeholders)
                    cache.b(target.t1().j)
                    created.d = cache
                    target.E = created
                }
                z0.k.f(target).P()
                z0.k.f(target).N()
                p_2.a(target)
                true
            }
            2 -> (target as Collection<*>).contains(p)
            3 -> run {
                target as T8.e_2
                // The message includes target.a and the current process id, and p is cast to
                // J1.b_2 and passed as the throwable of the warning.
                Log.w(T8.e_2::class.simpleName, "CorruptionException in ${target.a} DataStore running in process ${Process.myPid()}", p as J1.b_2)
                N1.b_2(true, 1)
            }
            else -> run {
                target as tc.a_2
                // A null argument leaves target.b running.
                if (p as Throwable? != null) {
                    target.b.cancel()
                }
                Unit
            }
        }
}
