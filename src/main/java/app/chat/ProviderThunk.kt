/*
 * Holds several no-argument factories behind one Function0, with the kind code choosing which
 * object is produced. Kinds 1, 3 and 4 take the component from the application, so they need an
 * attached activity whose application is an App.
 */
package app.chat

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.google.gson.Gson
import di.AppModule
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ProviderThunk(val target: Any, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { val c = target as ChatFragment; c.hideKeyboardAndThen(ChatTask(c, 0)) }
            1 -> return ((target as GalleryImageFragment).requireActivity().application as App).appComponent
            // Returns c.t.j() when c.k.b() is true, and otherwise c.j().
            2 -> { val c = target as J.V_2; return if (c.k.b()) c.t.j() else c.j() }
            3 -> return ((target as NewGalleryFragment).requireActivity().application as App).appComponent
            4 -> return ((target as GenerateAiFragment).requireActivity().application as App).appComponent
            5 -> return AppModule(target as App)
            6 -> {
                val v = (target as fc.e_2).j.value as gc.h_2
                val interceptor = HttpLoggingInterceptor()
                // At BODY level, OkHttp logs the headers and bodies of every request and response.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                builder.a(v)
                builder.a(interceptor)
                // The client and the Gson instance are built but not handed to the result
                builder.build()
                Gson()
                return gc.a_2()
            }
            else -> return x9.F_2.b((target as x9.D_2).a)
        }
        // Only kind 0 reaches this line, after it hands its task to hideKeyboardAndThen.
        return Unit
    }
}
