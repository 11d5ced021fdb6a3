package device

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.nortalio.chat.R

/** Device state the splash screen checks. */
object DeviceUtils {
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The navigation bar takes the splash colour, as the status bar does. */
    fun setupWindow(fragment: Fragment) {
        fragment.requireActivity().window.navigationBarColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.splash_background_color)
    }
}
