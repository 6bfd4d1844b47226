/*
 * Fills the shared environment map for an Android app with a platform tag, an optional device id
 * and user id, the device type and the app version. Construction then starts reachability
 * observation and the retry timer. Reachability updates arrive through a LiveData observer into
 * onReachabilityChanged. That method updates the map and tells recovery observers when the network
 * comes back after being unavailable.
 */
package app.environment

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Process
import android.util.Log
import androidx.lifecycle.Observer
import compat.VersionHelper
import app.analytics.AnalyticsParam
import app.player.ConnectionState
import app.player.DeviceType
import app.player.NetworkType
import config.AppConfigStore
import reachability.NetworkReachabilityLiveData

internal class EnvironmentProviderImpl(
    includeUserId: Boolean = false,
    deviceId: String?
) : EnvironmentProvider() {
    companion object {
        const val LOG_TAG = "ENV_DATA_PROV_IMPL"

        /**
         * Both a TV feature flag and a television UI mode are required; either one alone is not
         * enough.
         */
        @Suppress("DEPRECATION")
        private val isTvDevice get() = (AppConfigStore.context.packageManager.hasSystemFeature("com.google.android.tv")
                || (AppConfigStore.context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK))) &&
                (AppConfigStore.context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
    }

    private val reachabilityData = NetworkReachabilityLiveData()

    /**
     * Null emissions are ignored.
     */
    private val reachabilityObserver = Observer<NetworkType?> { newState ->
        newState?.let { onReachabilityChanged(it) }
    }

    init {
        val pInfo = AppConfigStore.context.packageManager.getPackageInfo(AppConfigStore.context.packageName, 0)

        environmentInfos[AnalyticsParam.TAG_NAME] = "Android"
        environmentInfos[AnalyticsParam.TAG_VERSION] = "8.0.6"
        deviceId?.let { environmentInfos[AnalyticsParam.DEVICE_ID] = it }

        // Screen layout - phone, tablet or TV

        val deviceTypeEnum = when {
            // TV is checked first. Otherwise a screen size of large or bigger gives tablet, and
            // anything smaller gives phone.
            isTvDevice -> DeviceType.TV
            (AppConfigStore.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                    && !isTvDevice -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }

        deviceType = deviceTypeEnum.value

        versionName = pInfo.versionName ?: "(unknown app name)"

        val longVersionCode = VersionHelper.getLongVersionCode(pInfo)
        // A code of zero or below is treated as unknown and stored as placeholder text.
        versionCode = if (longVersionCode > 0L) longVersionCode.toString() else "(unknown app version)"

        if (includeUserId) {
            val userId = Process.myUid().toString()

            if (userId.isNotEmpty()) {
                environmentInfos[AnalyticsParam.USER_ID] = userId
            }
        }

        startObservingReachabilityChanges()

        // The timer is started before any reachability is known. The first reachable update stops
        // it through setReachability.
        startConnectionRetrievalTimer()
    }

    override fun startObservingReachabilityChanges() {
        // The observer is added only when the LiveData has no observer at all, so repeated calls
        // do not register it twice.
        if (!reachabilityData.hasObservers()) {
            reachabilityData.observeForever(reachabilityObserver)
        }
    }

    override suspend fun forceRefreshReachabilityState() {
        reachabilityData.refreshReachability()
    }

    override fun stopObservingReachabilityChanges() {
        // Pushing WIFI through onReachabilityChanged stores a reachable value and stops the retry
        // timer. Because the network was down, it also notifies recovery observers.
        if (!isNetworkAvailable()) {
            // Leaves the reachability in a reachable state before observation stops
            onReachabilityChanged(NetworkType.WIFI)
        }

        if (reachabilityData.hasObservers()) {
            reachabilityData.removeObserver(reachabilityObserver)
        }
    }

    fun onReachabilityChanged(newValue: NetworkType) {
        if (newValue != NetworkType.NOT_REACHABLE) {
            Log.i(LOG_TAG, "Network connection retrieved $newValue")

            // This is read before setReachability, so a move from unavailable (including no value
            // yet) to reachable is detected. A change from one reachable type to another notifies
            // nobody.
            val wasNetworkAvailable = isNetworkAvailable()

            setReachability(newValue)

            // We notify it only if network connection was recovered (from "not reachable" to "reachable")
            if (!wasNetworkAvailable) {
                for (observer in connectionRecoveryObservers) {
                    observer.onConnectionRecovered()
                }
            }
        }
        else {
            // An unreachable network also marks transmission as disconnected. setReachability then
            // clears reachability and starts the retry timer.
            setTransmissionType(ConnectionState.DISCONNECTED)
            setReachability(newValue)
        }
    }
}
