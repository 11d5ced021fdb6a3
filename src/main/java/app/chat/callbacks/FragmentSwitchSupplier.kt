/*
 * Runs one of nine actions chosen by kind, each casting owner to the type that action needs, so a
 * kind paired with the wrong owner throws ClassCastException. Kind 0 returns Unit, kinds 1 and 4
 * return a fragment's factory, kind 3 returns the query text of a URL string, kind 6 looks up a
 * view by a numeric id, and kind 7 builds a new AppDao_Impl on every call. The remaining kinds
 * return whatever their single call returns.
 */
package app.chat.callbacks

import android.view.View
import app.chat.lazy.ActionInvoker
import com.nortalio.chat.data.database.AppDatabase_Impl
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import daos.AppDao_Impl
import kotlin.math.abs
import kotlin.math.min

class FragmentSwitchSupplier(val owner: Any, val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                fragment.hideKeyboardThen(ActionInvoker(fragment, 1))
                Unit
            }

            1 -> {
                (owner as GalleryImageFragment).factory
            }

            2 -> {
                val state = owner as J.U_2
                val isScrolling = state.k.b()
                val settled = state.s
                // The argument is j() when k.b() is false, s.j() when that is not -1, e or e + 1
                // (by F_3's Boolean value) once abs(k()) reaches abs(min(q.S0(W_2.a), n() / 2) /
                // n()), and j() otherwise; with n() = 100 and S0 giving 80 that bound is 50 / 100
                // = 0.5.
                state.i(
                    if (!isScrolling) state.j()
                    else if (settled.j() != -1) settled.j()
                    else if (abs(state.k()) >= abs(min(state.q.S0(J.W_2.a), state.n() / 2.0f) / state.n()))
                        (if (state.F_3.value as Boolean) state.e + 1 else state.e)
                    else state.j()
                )
            }

            3 -> {
                val url = (owner as Kc.L_2).g
                // Query part sits between '?' and an optional '#'
                val start = url.indexOf('?') + 1
                // indexOf gives -1 when there is no '?', so start is 0 only then; "a?b=1#x" gives
                // start 2, end 5 and "b=1".
                if (start == 0) {
                    ""
                } else {
                    val end = url.indexOf('#', start)
                    if (end == -1) {
                        url.substring(start)
                    } else {
                        url.substring(start, end)
                    }
                }
            }

            4 -> {
                (owner as NewGalleryFragment).factory
            }

            5 -> {
                Bc.h_2.r(owner as u4.i_2.a_2)
            }

            6 -> {
                (owner as PHSplashActivity).findViewById<View>(2131362854)
            }

            7 -> {
                AppDao_Impl(owner as AppDatabase_Impl)
            }

            else -> x9.G_2.b((owner as x9.D_2).a)
        }
    }
}
