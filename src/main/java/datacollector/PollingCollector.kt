/*
 * Uploads polling data as a POST to the "polling" endpoint, and schedules that work on the main
 * looper while active. setActive(true) posts pollRunnable after a delay chosen by the polling
 * type. setActive(false), which cleanup also uses, removes any pending post. makePoolingCall
 * starts a coroutine that builds the headers and body through PollingHelper and sends them. It
 * logs a start event, then a finish or an error event.
 */
package datacollector

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import ad.core.support.HttpRequest
import ad.core.support.Result
import analytics.DataCollectorHolder
import android.os.Handler
import android.os.Looper
import com.obleno.datacollector.config.ConfigPolling
import common.AdError
import common.Clock
import model.AdData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.StringBuilderUtil

/**
 *  While active, posts the polling data to the back end after the delay configured for its polling type.
 */
internal class PollingCollector internal constructor(val currentAd: AdData?,
                                                    val advertisingId: String?,
                                                    val isLimitAdTrackingEnabled: Boolean,
                                                    val type: PollingType,
                                                    val syroFenPolling: ConfigPolling,
                                                    val baseURL: String,
                                                    val getActivityDataCallback: () -> Any?,
                                                    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Changed only through setActive, which ignores calls that do not change the value.
     */
    internal var isActive = false
        private set

    private val poolingDataJsonAdapter by lazy {
        JsonAdapterFactory.buildJsonAdapter(PoolingDataWithTMX::class.java)
    }

    /**
     * Runs pollRunnable on the main thread, whatever thread calls setActive.
     */
    private val timeHandler = Handler(Looper.getMainLooper())
    private val pollRunnable = PollingTimerTask(this)

    fun cleanup() {
        AdLogger.log(LogLevel.d,"Collector", "polling cleanup")
        setActive(false)
    }

    internal suspend fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>?, ByteArray?> {
        return withContext(coroutineDispatcher) {
            PollingHelper.headersAndBodyTask(this@PollingCollector)
        }
    }

    /**
     *  Creates the POST and sends it to backend.
     */
    internal fun makePoolingCall() {
        // Each call gets its own scope, and the empty handler swallows any exception the coroutine
        // throws.
        val ioScope = CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> })
        ioScope.launch {
            makePoolingCallSuspendable()
        }
    }

    private suspend fun makePoolingCallSuspendable() {
        // A blank URL is logged as malformed. A disabled feature returns without logging anything.
        if (baseURL.isBlank()) {
            DataCollectorHolder.analyticsLogError(AdError.AdErrorType.MALFORMED_URL, "polling")
            return
        }
        if (!syroFenPolling.enabled) {
            return
        }

        // Call will start
        DataCollectorHolder.analyticsLogStart("polling")

        var collectionURL = baseURL
        if (collectionURL.isNotEmpty() && collectionURL.last() != '/') {
            collectionURL += "/"
        }

        val (shouldCollect, headers, data) = constructHeadersAndBodyTask()

        // A false first value from the helper stops the upload and is logged as bad serialized
        // data.
        if (!shouldCollect) {
            DataCollectorHolder.analyticsLogError(AdError.AdErrorType.BAD_DATA_AFTER_SERIALIZATION, "polling")
            return
        }

        val url = StringBuilderUtil.buildUrl(collectionURL, "polling")

        val httpRequest = HttpRequest(url, Clock.HttpVerb.POST, headers, data, 60000)
        val result = httpRequest.executeSuspendingCall(coroutineDispatcher)

        // Call did end, successfully or not
        if (result is Result.Success) {
            DataCollectorHolder.analyticsLogFinish("polling")
        } else {
            // A failure that is not an AdError is logged with a null type.
            val error = result.failure as? AdError
            DataCollectorHolder.analyticsLogError(error?.type, "polling")
        }
    }

    internal companion object {}

    internal fun setActive(value: Boolean) {
        if (isActive == value) {
            return
        }

        isActive = value
        // Removes any pending post before scheduling again, so at most one is pending.
        timeHandler.removeCallbacks(pollRunnable)
        if (value) {
            // Delays are in seconds, e.g. 1.5 posts after 1500 ms. Any other type returns here
            // with isActive left true and nothing posted.
            val delay: Double = when (type) {
                PollingType.INSIDE_AD_BREAK -> syroFenPolling.insideAdBreakDelay
                PollingType.OUTSIDE_AD_BREAK -> syroFenPolling.outsideAdBreakDelay
                else -> return
            }
            timeHandler.postDelayed(pollRunnable, (delay * 1000).toLong())
        }
    }
}
