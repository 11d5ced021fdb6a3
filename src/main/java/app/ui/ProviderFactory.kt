package app.ui

import F2.C_2
import J.N_2
import J.V_2
import J.X_2
import Kc.L_2
import android.view.View
import com.nortalio.chat.App
import com.nortalio.chat.data.database.AppDatabase_Impl
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import dao.AppDaoImpl
import u4.i_2
import kotlin.math.abs
import kotlin.math.min

/**
 * Supplies one lazily computed value per resId, casting delegate to whatever that case needs:
 * view-model factories, a view, a DAO, a serializer, a DI component, a page index or a URL query.
 * The pair must match, or invoke throws ClassCastException.
 */
class ProviderFactory(
    @JvmField val delegate: Any,
    @JvmField val resId: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (resId) {

            0 -> {
                (delegate as GalleryImageFragment).factory
            }

            1 -> {
                val state = delegate as V_2
                // Chooses the index passed to i(). While not in progress it keeps j(). A pending
                // intState index other than -1 wins. Otherwise it compares |k()| with the
                // threshold: with n() = 100 and S0 = 30, min(30, 50) / 100 = 0.3, so k() = 0.4
                // moves to e, or e + 1 when F_3 is true.
                val inProgress = state.k.b()
                val intState = state.s
                state.i(
                    if (!inProgress) state.j()
                    else if (intState.j() != -1) intState.j()
                    else if (abs(state.k()) >= abs(min(state.q.S0(X_2.a), state.n() / 2.0f) / state.n()))
                        (if (state.F_3.value as Boolean) state.e + 1 else state.e)
                    else state.j()
                )
            }

            2 -> {
                val url = (delegate as L_2).g
                // Returns the text between '?' and '#'. "a?x=1#f" gives "x=1", "a?x=1" gives
                // "x=1", and no '?' makes start 0 and returns "".
                val start = url.indexOf('?') + 1
                if (start == 0) {
                    ""
                } else {
                    val end = url.indexOf('#', start)
                    if (end == -1) url.substring(start) else url.substring(start, end)
                }
            }

            3 -> {
                (delegate as NewGalleryFragment).factory
            }

            4 -> {
                C_2.q(delegate as i_2.a_2)
            }

            5 -> {
                (delegate as PHSplashActivity).findViewById<View>(2131362854)
            }

            6 -> {
                AppDaoImpl(delegate as AppDatabase_Impl)
            }

            7 -> {
                val serializer = delegate as pf.f_2<*>
                // Builds an empty polymorphic descriptor whose element builder N_2 is given the
                // serializer, then wraps it with the serializer's a as its context.
                val descriptor = rf.i_2.c(
                    "kotlinx.serialization.Polymorphic",
                    rf.c_2.a_2.a,
                    arrayOf<rf.e_2>(),
                    N_2(serializer, 3)
                )
                val context = serializer.a
                rf.b_2(descriptor, context)
            }

            else -> {
                // Any resId outside 0 to 7 lands here and returns the application's component.
                val activity = delegate as MainActivity
                (activity.application as App).appComponent
            }
        }
    }
}
