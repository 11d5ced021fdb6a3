package device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.nortalio.chat.R

/** Device state the splash screen checks. */
object DeviceUtils {
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The navigation bar takes the splash colour, as the status bar does. */
    fun setupWindow(fragment: Fragment) {
        fragment.requireActivity().window.navigationBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.splash_background_color)
    }
}
