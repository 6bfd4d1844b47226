package app.environment

import kotlinx.coroutines.runBlocking
import java.util.TimerTask

internal class ConnectionRetrievalTask(private val provider: EnvironmentProvider) : TimerTask() {

    override fun run() {
        // Each tick refreshes only while the network is unavailable; otherwise it does nothing.
        if (!provider.isNetworkAvailable()) {
            // It is safe to use `runBlocking` here, since `run` will be called in a background thread by `Timer`
            runBlocking { provider.forceRefreshReachabilityState() }
        }
    }
}
