/*
 * Holds environment values keyed by analytics parameter and tracks network reachability and
 * transmission type in that map. It also runs a periodic retry while the network is down. A
 * subclass feeds reachability changes into setReachability. A not-reachable state drops the
 * reachability entry and starts a timer whose task asks the subclass to refresh reachability. Any
 * reachable state stores its value and stops the timer. Recovery observers are kept here, but
 * subclasses notify them.
 */
package app.environment

import connection.ConnectionRecoveryObserver
import app.analytics.AnalyticsParam
import app.player.ConnectionState
import app.player.NetworkType
import java.util.AbstractMap
import java.util.EnumMap
import java.util.Timer

internal abstract class EnvironmentProvider {
    companion object {

        /**
         * Timer takes milliseconds, so the first retry runs 30 s after start and then every 30 s.
         */
        const val CONNECTION_RETRIEVAL_INTERVAL = 30L * 1000L
    }

    val environmentInfos: AbstractMap<AnalyticsParam, String> = EnumMap<AnalyticsParam, String>(AnalyticsParam::class.java)

    protected val connectionRecoveryObservers = mutableListOf<ConnectionRecoveryObserver>()

    var versionName: String? = null
        protected set
    var versionCode: String? = null
        protected set

    var deviceType: String? = null
        protected set

    private var connectionRetrievalTimer: Timer? = null

    abstract fun startObservingReachabilityChanges()

    abstract suspend fun forceRefreshReachabilityState()

    abstract fun stopObservingReachabilityChanges()

    fun addConnectionRecoveryObserver(observer: ConnectionRecoveryObserver) {
        connectionRecoveryObservers.add(observer)
    }

    /**
     * This is false when no reachability has been stored yet or after it was cleared, so a fresh
     * provider counts as offline.
     */
    fun isNetworkAvailable() = environmentInfos[AnalyticsParam.REACHABILITY] != null
            && !environmentInfos[AnalyticsParam.REACHABILITY]!!.contains(NetworkType.NOT_REACHABLE.value)

    fun removeConnectionRecoveryObserver(observer: ConnectionRecoveryObserver) {
        connectionRecoveryObservers.remove(observer)
    }

    fun setReachability(reachabilityType: NetworkType) {
        if (reachabilityType == NetworkType.NOT_REACHABLE) {
            environmentInfos.remove(AnalyticsParam.REACHABILITY)
            startConnectionRetrievalTimer()
        }
        else {
            environmentInfos[AnalyticsParam.REACHABILITY] = reachabilityType.value
            stopConnectionRetrievalTimer()
        }
    }

    fun setTransmissionType(transmissionType: ConnectionState) {
        if (transmissionType == ConnectionState.STANDARD) {
            environmentInfos.remove(AnalyticsParam.TRANSMISSION_TYPE)
        }
        else {
            environmentInfos[AnalyticsParam.TRANSMISSION_TYPE] = transmissionType.value
        }
    }

    fun startConnectionRetrievalTimer() {
        // Any running timer is cancelled first, so each provider has at most one retry timer.
        if (connectionRetrievalTimer != null) {
            stopConnectionRetrievalTimer()
        }

        connectionRetrievalTimer = Timer()
        // The task refreshes only while isNetworkAvailable is false, so ticks that arrive after
        // recovery do nothing.
        connectionRetrievalTimer!!.scheduleAtFixedRate(
            ConnectionRetrievalTask(this),
            CONNECTION_RETRIEVAL_INTERVAL,
            CONNECTION_RETRIEVAL_INTERVAL
        )
    }

    fun stopConnectionRetrievalTimer() {
        connectionRetrievalTimer?.let { timer ->
            timer.cancel()
            timer.purge()
            connectionRetrievalTimer = null
        }
    }
}
