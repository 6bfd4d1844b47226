/*
 * Samples the accelerometer and gyroscope in repeating collection windows and uploads each
 * window's samples as a POST to the "dynamic" endpoint. startCollecting creates a single-thread
 * scheduler, and startPeriodicSending uses it to open a window at once and then once per sending
 * period. startCollectionWindow turns collection on and schedules the window's close. Turning
 * collection off unregisters the sensor listeners and passes the buffered samples to sendData.
 * sendData copies the buffers and hands them to makeDynamicCall, which builds the request off the
 * calling thread. cleanup stops both timers and shuts down the scheduler.
 */
package datacollector

import ad.core.support.HttpRequest
import ad.core.support.Result
import player.events.AdvertisingSettingsProvider
import analytics.DataCollectorHolder
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.internal.model.SensorDataModel
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import common.AdError
import common.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.StringBuilderUtil
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 *  Collects accelerometer and gyroscope samples during periodic collection windows and posts them to the back end.
 */
internal class DynamicCollector(val baseURL: String,
                               val syroFenDynamic: ConfigDynamic,
                               context: Context?,
                               val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Poll Time Handlers
     */
    private var collectorExecutor: ScheduledThreadPoolExecutor? = null
    /**
     * Repeating task that opens a new collection window once per sending period.
     */
    private var periodicTask: ScheduledFuture<*>? = null
    /**
     * Pending task that closes the current window. Only the latest one is kept.
     */
    private var windowTask: ScheduledFuture<*>? = null

    /**
     * Specific Data Handlers
     */
    private var activelyCollecting = false

    /**
     * Wall-clock time at which the current window opened. It is sent as the upload's timestamp and
     * is null when no window is open.
     */
    private var collectorStartEpoch: Long? = null

    private val dynamicModelJsonAdapter by lazy {
        JsonAdapterFactory.buildJsonAdapter(DynamicModel::class.java)
    }

    /**
     * Null when there is no context or the service is not a SensorManager. Every sensor call below
     * then does nothing.
     */
    private val sensorManager: SensorManager? = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    /**
     * Sample buffers for one window. Every read and clear shown here happens while holding this
     * object's monitor.
     */
    private val accDataList: ArrayList<SensorDataModel> = arrayListOf()
    private val gyroDataList: ArrayList<SensorDataModel> = arrayListOf()

    private val accelerometerListener = AccelerometerListener(this)
    private val gyroscopeListener = SensorCollectorListener(this)

    /**
     * Cancels the previous window timer so only the latest close is pending. The window is in
     * seconds, e.g. 2.5 gives 2500 ms. After cleanup the executor is null and no window is
     * opened.
     */
    private fun startCollectionWindow() {
        synchronized(this) {
            val executor = collectorExecutor
            if (executor == null || executor.isShutdown) {
                return
            }
            collectorStartEpoch = System.currentTimeMillis()
            setActivelyCollecting(true)
            windowTask?.cancel(false)
            windowTask = executor.schedule(
                { deactivateFromTask() },
                syroFenDynamic.collectionWindow.times(1000).toLong(),
                TimeUnit.MILLISECONDS
            )
        }
    }

    private fun deactivateFromTask() {
        synchronized(this) {
            setActivelyCollecting(false)
        }
    }

    /**
     * Nothing is scheduled when the feature is disabled or both sensor frequencies are zero. The
     * initial delay is 0 and the period is in milliseconds, so a sendingPeriod of 30 opens a
     * window now and again every 30000 ms.
     */
    private fun startPeriodicSending() {
        if (!syroFenDynamic.enabled) {
            return
        }
        if ((syroFenDynamic.accelerometer.frequency != 0) ||
            (syroFenDynamic.gyroscope.frequency != 0)
        ) {
            periodicTask?.cancel(false)
            periodicTask = collectorExecutor?.scheduleAtFixedRate(
                { startWindowFromTask() },
                0,
                syroFenDynamic.sendingPeriod.times(1000).toLong(),
                TimeUnit.MILLISECONDS
            )
        }
    }

    private fun startWindowFromTask() {
        startCollectionWindow()
    }

    /**
     * The tasks are cancelled without interrupting a running one. The executor is shut down under
     * the monitor, so startCollectionWindow sees it as null or shut down and opens no window.
     */
    fun cleanup() {
        periodicTask?.cancel(false)
        periodicTask = null
        windowTask?.cancel(false)
        windowTask = null
        synchronized(this) {
            setActivelyCollecting(false)
            collectorExecutor?.shutdown()
            collectorExecutor = null
        }
    }

    internal suspend fun constructHeadersAndBodyTask(
        idfa: String?,
        isLimitAdTrackingEnabled: Boolean,
        sentTimestamp: Long,
        accQueue: List<SensorDataModel>,
        gyroQueue: List<SensorDataModel>
    ): Triple<Boolean, Map<String, String>?, ByteArray?> {
        // Builds the headers and body on the collector's dispatcher. The first value tells whether
        // the result may be sent.
        return withContext(coroutineDispatcher) {
            DynamicHelper.dynamicHeadersAndBodyTask(
                idfa,
                isLimitAdTrackingEnabled,
                sentTimestamp,
                accQueue,
                gyroQueue,
                this@DynamicCollector
            )
        }
    }

    internal fun makeDynamicCall(sentTimestamp: Long, accQueue: List<SensorDataModel>, gyroQueue: List<SensorDataModel>) {
        // Each upload gets its own scope. The empty handler swallows any exception the coroutine
        // throws, so a failed upload only shows through the analytics calls.
        val ioScope = CoroutineScope(SupervisorJob() + coroutineDispatcher + CoroutineExceptionHandler { _, _ -> })
        ioScope.launch {
            makeDynamicCallSuspendable(sentTimestamp, accQueue, gyroQueue)
        }
    }

    private suspend fun makeDynamicCallSuspendable(sentTimestamp: Long, accQueue: List<SensorDataModel>, gyroQueue: List<SensorDataModel>) {
        // A blank URL is logged as malformed. A disabled feature returns silently, before any
        // start event is logged.
        if (baseURL.isBlank()) {
            DataCollectorHolder.analyticsLogError(AdError.AdErrorType.MALFORMED_URL, "dynamic")
            return
        }
        if (!syroFenDynamic.enabled) {
            return
        }

        // Call will start
        DataCollectorHolder.analyticsLogStart("dynamic")

        var collectionURL = baseURL
        if (collectionURL.isNotEmpty() && collectionURL.last() != '/') {
            collectionURL += "/"
        }
        // The first value of the pair is passed as the advertising id and the second as the
        // limit-ad-tracking flag.
        val advertisingSettings = AdvertisingSettingsProvider.getCachedAdvertisingSuspendable()
        val (shouldCollect, headers, data) = constructHeadersAndBodyTask(
            advertisingSettings.first,
            advertisingSettings.second,
            sentTimestamp,
            accQueue,
            gyroQueue
        )

        if (!shouldCollect) {
            DataCollectorHolder.analyticsLogError(AdError.AdErrorType.BAD_DATA_AFTER_SERIALIZATION, "dynamic")
            return
        }

        val url = StringBuilderUtil.buildUrl(collectionURL, "dynamic")

        val httpRequest = HttpRequest(url, Clock.HttpVerb.POST, headers, data, 60000)
        val result = httpRequest.executeSuspendingCall(coroutineDispatcher)

        // Call did end, successfully or not
        if (result is Result.Success) {
            DataCollectorHolder.analyticsLogFinish("dynamic")
        } else {
            // A failure that is not an AdError is logged with a null type.
            val error = result.failure as? AdError
            DataCollectorHolder.analyticsLogError(error?.type, "dynamic")
        }
    }

    internal fun sendData(sentTimestamp: Long) {
        val queueList: List<SensorDataModel>
        val queueGyroList: List<SensorDataModel>
        // Copies and clears both buffers while holding the same monitor, so each sample goes into
        // at most one upload. JVM monitors are reentrant, so calling this while already holding
        // the lock does not deadlock.
        synchronized(this) {
            queueList = accDataList.toList()
            queueGyroList = gyroDataList.toList()
            accDataList.clear()
            gyroDataList.clear()
        }
        // Both lists are non-null copies, so this only skips the request when a window produced no
        // samples at all.
        if (queueList.isNullOrEmpty() && queueGyroList.isNullOrEmpty()) {
            return
        }
        makeDynamicCall(sentTimestamp, queueList, queueGyroList)
    }

    /**
     * Shuts down any earlier scheduler before replacing it, so a second call does not leave two
     * schedulers running.
     */
    fun startCollecting() {
        collectorExecutor?.shutdown()
        collectorExecutor = ScheduledThreadPoolExecutor(1)
        startPeriodicSending()
    }

    internal val isActivelyCollecting: Boolean
        get() = activelyCollecting

    internal fun setActivelyCollecting(value: Boolean) {
        // Returning on an unchanged value keeps the listeners from being registered twice.
        if (value == activelyCollecting) {
            return
        }
        activelyCollecting = value
        if (value) {
            if (!syroFenDynamic.enabled) {
                activelyCollecting = false
                return
            }

            if (syroFenDynamic.accelerometer.frequency != 0) {
                // The sampling period is given in microseconds, e.g. a frequency of 50 gives
                // 1000000 / 50 = 20000 µs. The division is integer, so 3 gives 333333.
                sensorManager?.registerListener(accelerometerListener, accelerometer, 1000000 / syroFenDynamic.accelerometer.frequency)
            }

            if (syroFenDynamic.gyroscope.frequency != 0) {
                sensorManager?.registerListener(gyroscopeListener, gyroscope, 1000000 / syroFenDynamic.gyroscope.frequency)
            }
        } else {
            sensorManager?.unregisterListener(accelerometerListener)
            sensorManager?.unregisterListener(gyroscopeListener)

            // Sends the window's samples stamped with the time the window opened. It is then
            // cleared so the same window is not sent again.
            collectorStartEpoch?.let { sendData(it) }

            collectorStartEpoch = null
            synchronized(this) {
                accDataList.clear()
                gyroDataList.clear()
            }
        }
    }

    internal companion object {}
}
