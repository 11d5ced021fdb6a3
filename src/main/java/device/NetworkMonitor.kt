/*
 * Publishes online state as LiveData. When the first observer arrives it sets the current state
 * and registers a default-network callback, whose later changes arrive through postValue. When the
 * last observer leaves it unregisters.
 */
package device

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Whether the device is online, followed while observed. */
class NetworkMonitor(private val context: Context) : LiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // On loss the state is checked again rather than set to false, as another network may
        // still be connected.
        override fun onLost(network: Network) = postValue(DeviceUtils.isInternetAvailable(context))
    }

    override fun onActive() {
        value = DeviceUtils.isInternetAvailable(context)
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() = manager.unregisterNetworkCallback(callback)
}
