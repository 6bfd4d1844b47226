/*
 * Answers network questions by reading the active network's capabilities on every call, so nothing
 * is cached, and relays the system's default-network callbacks to registered listeners. The system
 * callback is registered when the first listener is added and unregistered when the last one is
 * removed. The callbacks run on a system thread, so the listener list is guarded by its own lock
 * and copied before each dispatch.
 */
package app.billing

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * The state of the device's network, read from [ConnectivityManager] on each call, and the
 * [NetworkListener]s told when it changes.
 */
class NetworkManager(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = ArrayList<NetworkListener>()
    /**
     * Keeps the callback from being registered twice or unregistered twice; it is read and written
     * only under the listeners lock.
     */
    private var callbackRegistered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            listenersCopy().forEach { it.onNetworkAvailable() }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // Connection and Wi-Fi state are read again from the active network rather than taken
            // from the networkCapabilities argument.
            listenersCopy().forEach { it.onNetworkChanged(isConnected(), isOnWifi) }
        }

        override fun onLost(network: Network) {
            listenersCopy().forEach { it.onNetworkLost() }
        }
    }

    /**
     * Null when there is no active network; each property below then yields false, so isOffline
     * yields true.
     */
    private val capabilities: NetworkCapabilities?
        get() = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    /** True when the active network has Wi-Fi (or Ethernet) transport. */
    val isOnWifi: Boolean
        get() = capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

    val isOnCellular: Boolean
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false

    /** True when there is an active network with any transport. */
    val hasNetworkTransport: Boolean
        get() = capabilities?.let {
            // A network whose only transports are ones other than these three counts as offline.
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

    val isOffline: Boolean
        get() = !hasNetworkTransport

    fun isConnected(): Boolean = hasNetworkTransport

    fun isWifi(): Boolean = isOnWifi

    fun addListener(listener: NetworkListener) {
        synchronized(listeners) {
            // A listener added twice is kept once, so it gets one call per event.
            if (!listeners.contains(listener)) listeners.add(listener)
            if (!callbackRegistered) {
                connectivityManager.registerDefaultNetworkCallback(callback)
                callbackRegistered = true
            }
        }
    }

    fun removeListener(listener: NetworkListener) {
        synchronized(listeners) {
            listeners.remove(listener)
            // The callback is unregistered only once the list is empty; removing an unknown
            // listener while others remain changes nothing.
            if (listeners.isEmpty() && callbackRegistered) {
                connectivityManager.unregisterNetworkCallback(callback)
                callbackRegistered = false
            }
        }
    }

    fun unregister(listener: NetworkListener) = removeListener(listener)

    /**
     * Dispatch iterates a snapshot, so a listener may add or remove listeners during its call, and
     * the lock is not held while listeners run.
     */
    private fun listenersCopy(): List<NetworkListener> = synchronized(listeners) { listeners.toList() }
}
