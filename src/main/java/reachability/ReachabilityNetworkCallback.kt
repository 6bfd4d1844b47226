/*
 * Feeds system network events into NetworkReachabilityLiveData. A network that has internet
 * capability is added to the available set and the checks are rerun. A lost network is dropped
 * from both sets, and then the posted type is recomputed.
 */
package reachability

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

class ReachabilityNetworkCallback(val viewModel: NetworkReachabilityLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        "onAvailable: $network"

        val hasInternet = viewModel.cm.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        network.toString()
        if (hasInternet == true) {
            // runBlocking blocks the callback thread until the network is recorded under the mutex
            // and its checks are launched.
            runBlocking { // immediately
                viewModel.mutex.withLock {
                    viewModel.availableNetworks.add(network)
                }
                viewModel.refreshReachability()
            }
        }
    }

    override fun onLost(network: Network) {
        "onLost: $network"
        runBlocking {
            viewModel.mutex.withLock {
                viewModel.availableNetworks.remove(network)
            }
        }
        // validNetworks is otherwise changed on the main thread, so the removal and the recompute
        // are posted there as well.
        Handler(Looper.getMainLooper()).post {
            viewModel.validNetworks.remove(network)
            viewModel.postNewPrimaryReachability()
        }
    }
}
