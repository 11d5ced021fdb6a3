/*
 * Another Function0 dispatched by kind. Most kinds navigate, look up a view or build an object
 * from the receiver, and kind 1 extracts the path part of a URL string.
 */
package app.chat

import android.os.Build
import android.widget.ImageView
import com.nortalio.chat.App
import com.nortalio.chat.data.database.AppDatabase_Impl
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.mostattractive.MostAttractiveFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.physicalyattractive.PhysicallyAttractiveFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourattention.YourAttentionFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import dao.AppDao_Impl

class SupplierThunk(val target: Any, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> J0.n_2.t(target as ChatFragment).m(2131362986, null, null)
            1 -> { val c = target as Kc.L_2; val url = c.g; val startIndex = c.i.b.length + 3; val slashIndex = url.indexOf('/', startIndex, false); val path = if (slashIndex == -1) "" else { val queryIndex = url.indexOfAny(charArrayOf('?', '#'), slashIndex); if (queryIndex == -1) url.substring(slashIndex) else url.substring(slashIndex, queryIndex) }; return path }
            2 -> J0.n_2.t(target as MostAttractiveFragment).o()
            3 -> return (target as PHSplashActivity).findViewById<ImageView>(2131362770)
            4 -> J0.n_2.t(target as PhysicallyAttractiveFragment).o()
            // The flags argument depends on the API level: from 33 on, the value of cc.x_2.a() is
            // used, and below that the int 4100.
            5 -> { val c = (target as cc.y_2).a; val localPackageInfo = if (Build.VERSION.SDK_INT >= 33) c.getPackageManager().getPackageInfo(c.getPackageName(), cc.x_2.a()) else c.getPackageManager().getPackageInfo(c.getPackageName(), 4100); return localPackageInfo }
            6 -> return AppDao_Impl(target as AppDatabase_Impl)
            7 -> return ((target as YourAttentionFragment).requireActivity().application as App).appComponent
            8 -> return ((target as SettingsFragment).requireActivity().application as App).appComponent
            9 -> { val idx = target as z.k; idx.g = false }
            else -> return (target as MainActivity).factory
        }
        // Reached by kinds 0, 2, 4 and 9, whose results are discarded.
        return Unit
    }
}
