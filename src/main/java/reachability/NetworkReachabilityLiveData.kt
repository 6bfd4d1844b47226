/*
 * Publishes the best reachable network type as LiveData and tracks two sets: networks the system
 * reports as having internet capability, and the subset whose ping check has succeeded. While the
 * LiveData is observed, a callback adds networks to or removes them from the available set under
 * the mutex and triggers refreshReachability. That method pings each available network on an IO
 * coroutine and, on success, moves it into the valid set on the main thread before recomputing the
 * posted type. The callback is registered in onActive and unregistered in onInactive.
 */
package reachability

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import app.player.NetworkType
import config.AppConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NetworkReachabilityLiveData : MutableLiveData<NetworkType>() {

    companion object {
        const val LOG_TAG = "CONNECT_LIVE_DETECT"
    }

    private lateinit var networkCallback: ReachabilityNetworkCallback
    val cm = AppConfigStore.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val validNetworks = HashSet<Network>()
    val availableNetworks = HashSet<Network>()
    val mutex = Mutex()

    /**
     * Scans the valid networks: the first WiFi network ends the search with WIFI, and a cellular
     * or ethernet network gives GSM unless WiFi turns up later. An empty set, or no matching
     * transport, posts NOT_REACHABLE. For example, {ethernet, wifi} posts WIFI.
     */
    internal fun postNewPrimaryReachability() {
        var newSuitableReachability = NetworkType.NOT_REACHABLE
        for (suitableNetwork in validNetworks) {
            val capabilities = cm.getNetworkCapabilities(suitableNetwork)
            var newNetworkType: NetworkType? = null
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    newNetworkType = NetworkType.WIFI
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    newNetworkType = NetworkType.GSM
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    newNetworkType = NetworkType.GSM
                }
            }
            // A WiFi network wins over any other valid network
            if (newNetworkType == NetworkType.WIFI) {
                newSuitableReachability = newNetworkType
                break
            }
            if (newNetworkType == NetworkType.GSM) {
                newSuitableReachability = newNetworkType
            }
        }

        postValue(newSuitableReachability)
    }

    override fun onActive() {
        networkCallback = ReachabilityNetworkCallback(this)
        cm.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }

    /**
     * The lock only covers launching the checks; each ping runs later in its own scope, outside
     * the mutex, so results can arrive in any order.
     */
    suspend fun refreshReachability() {
        mutex.withLock {
            availableNetworks.forEach { newNetwork ->
                CoroutineScope(Dispatchers.IO).launch {
                    if (InternetChecker.execute(newNetwork.socketFactory)) {
                        withContext(Dispatchers.Main) {
                            "onAvailable: adding network. $newNetwork"
                            // Checked again on the main thread because onLost may have removed the
                            // network while the ping ran, so a lost network is not added to the
                            // valid set.
                            if (availableNetworks.contains(newNetwork)) {
                                validNetworks.add(newNetwork)
                                postNewPrimaryReachability()
                            }
                        }
                    }
                }
            }
        }
    }
}
