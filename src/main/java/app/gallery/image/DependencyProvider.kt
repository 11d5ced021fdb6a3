/*
 * Supplies dependencies lazily: each variant is a no-argument function that casts its stored
 * target and builds or looks up one object. Three variants read the App's appComponent through a
 * fragment's activity. requireActivity throws if that fragment is not attached when the function
 * is called. The others create a new object on every call or read a value from the target.
 */
package app.gallery.image

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.generateai.GenerateAiFragment
import com.google.gson.Gson
import ids.IdSequence
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import proxy.ProxySdk
import proxyapi.ProxyApi
import state.SubscriptionState
import storage.AppStorage

internal sealed interface DependencyProvider : () -> Any? {

    class Method(private val target: Any) : DependencyProvider {
        override fun invoke(): Any? {
            val application = (target as NewGalleryFragment).requireActivity().application

            return (application as App).appComponent
        }
    }

    class Utils(private val target: Any) : DependencyProvider {
        override fun invoke(): Any? {
            val application = (target as GenerateAiFragment).requireActivity().application

            return (application as App).appComponent
        }
    }

    class Client(private val target: Any) : DependencyProvider {
        override fun invoke(): Any {
            val app = target as App
            // Each call creates a new AppStorage bound to the App.
            return AppStorage(app)
        }
    }

    class AgeMeasure(private val target: Any) : DependencyProvider {
        override fun invoke(): Any {
            val builder = OkHttpClient.Builder()
            // The proxy interceptor is added before the logging one, so it runs first.
            builder.addInterceptor((target as ProxySdk).proxySdkInterceptor)
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs full request and response bodies.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)
            // The client and the Gson instance are built but not passed on.
            builder.build()
            Gson()
            // A new ProxyApi is returned on every call.
            return ProxyApi()
        }
    }

    class AgeEstimationModel(private val target: Any) : DependencyProvider {
        override fun invoke(): Any? {
            val application = (target as GalleryImageFragment).requireActivity().application

            return (application as App).appComponent
        }
    }

    class GenderClassificationModel(private val target: Any) : DependencyProvider {
        override fun invoke(): Any? {
            val subscriptionState = target as SubscriptionState

            // When the mode is enabled the value is taken from the delegate; otherwise the state's
            // current value is returned.
            if (subscriptionState.mode.isEnabled())
            {
                return subscriptionState.delegate.resolve()
            }
            else
            {
                return subscriptionState.current()
            }
        }
    }

    class NextValue(private val target: Any) : DependencyProvider {
        override fun invoke(): Any {
            // Takes the sequence's next value and returns it as a String.
            return (target as IdSequence).next().toString()
        }
    }

}
