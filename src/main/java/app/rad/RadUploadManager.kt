/*
 * Turns batches of stored RAD events into JSON upload sessions and posts them to their tracking
 * URLs, retrying with exponential backoff. addSession groups one URL's events by session and
 * queues the payload. UploadRunner, started through updateRunner, then reposts itself on the
 * main-thread Handler while sessions remain, launching one IO POST for each session that is due.
 * Each response decides whether the session is removed together with its stored events through
 * RadEventRepository, retried later, or left as it is. uploadSessions is shared by the runner and
 * those coroutines, and the copy-on-write list tolerates removal while it is being iterated.
 */
package app.rad

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.analytics5.AnalyticsLevel
import app.time.Clock
import com.ad.core.podcast.internal.model.RadAudioSessionModel
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.podcast.internal.rad.db.EventModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.events.AnalyticsRegistry
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow

internal object RadUploadManager {

    private val uploadSessions = CopyOnWriteArrayList<UploadSession>()
    private val redirectCount = 3
    /**
     * The retry delay in seconds is this base raised to the session's retry count: 1, 10, 100 and
     * 1000 for counts 0 to 3.
     */
    private val retryTimePeriodBase = 10
    /**
     * A session gets up to four attempts. A 5xx at count 0, 1 or 2 raises the count, and a 5xx at
     * count 3 drops the session.
     */
    private val retryCount = 3
    private var appContext: Context? = null
    private var httpHeaders: Map<String, Any> = mapOf("X-RAD-Version" to "3.4")
    private val handler = Handler(Looper.getMainLooper())
    private val uploadRunnable: UploadRunner = UploadRunner()

    fun setup(context: Context, httpHeaders: Map<String, Any>) {
        if (httpHeaders.isNotEmpty()) {
            // The version header goes in first, so a caller header with the same key replaces it.
            // An empty map keeps whatever headers were set before.
            val upd = (mutableMapOf<String, Any>(Pair("X-RAD-Version", "3.4"))).apply {putAll(httpHeaders)  }
            this.httpHeaders = upd.toMap()
        }
        appContext = context.applicationContext
    }

    private fun isOnline(context: Context?): Boolean {
        context?.let {
            val cm = it.getSystemService(ConnectivityManager::class.java)
            cm?.getNetworkCapabilities(cm.activeNetwork)?.run {
                // Only cellular, Wi-Fi or Ethernet transports count. A null context, a missing
                // service or no active network all give false.
                return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        return false
    }

    fun addSession(trackingUrl: String, listEvents: MutableList<EventModel>) {
        val audioSession = RadAudioSessionModel(ArrayList())
        listEvents.forEach { event ->
            val topLevelParams = event.topLevelParamsToMap()
            // An event joins an existing entry only when its sessionId and its top-level fields
            // both match that entry's fields without sessionId, events and null values. Two events
            // with the same sessionId but different top-level params therefore become two entries.
            val session = (audioSession.audioSessions.firstOrNull {
                var sessionsId = ""
                val criteria: MutableMap<String, Any> = it.filter { (k, v) ->
                    if (k == "sessionId") {
                        sessionsId = v.toString()
                    }
                    k != "sessionId" && k != "events" && v != null
                }.toMutableMap()
                sessionsId == event.sessionId && topLevelParams == criteria
            })
            (session?.get("events") as? MutableList<Any?>)?.add(
                event.toMap()
            ) ?: audioSession.audioSessions.add(mutableMapOf<String, Any>().apply {
                // A new entry copies the event's top-level params next to sessionId and starts its
                // events list with this event.
                this["sessionId"] = event.sessionId
                topLevelParams.forEach {
                    this[it.key] = it.value
                }
                this["events"] = mutableListOf(event.toMap())
            })
        }
        val adapter = Moshi.Builder().build().adapter(RadAudioSessionModel::class.java)
        val json = adapter.toJson(audioSession)
        // These ids let a finished upload delete exactly the stored rows it carried.
        val listEventsId = listEvents.map { it.id }
        val currentTimeStamp = System.currentTimeMillis() / 1000L
        // With retryCount 0 and lastRetryTimestamp set to now, the first attempt is due one second
        // later, since 10 to the power 0 is 1.
        val session = UploadSession(
            url = trackingUrl, content = json,
            retryCount = 0, lastRetryTimestamp = currentTimeStamp,
            listEventsId = listEventsId as MutableList<Int>, job = null)
        uploadSessions.add(session)
    }

    fun updateRunner() {
        // Runs one pass at once on the caller's thread. Later passes are posted to the main looper
        // by the runner itself.
        uploadRunnable.run()
    }

    fun cleanup() {
        // Stops future passes and cancels in-flight posts, but the queued sessions stay in the
        // list.
        handler.removeCallbacks(uploadRunnable)
        uploadSessions.forEach {
            it.job?.cancel()
        }
    }

    fun logAnalytics(trackingUrl: String, countEvents: Int, status: String) {
        val analyticsEvent = AnalyticsEvent(
            name = "rad-events-bundle-received-status", module = "RAD", level = AnalyticsLevel.INFO, params = mapOf("status" to status, "url" to trackingUrl, "count" to countEvents)
        )
        AnalyticsRegistry.analytics?.log(analyticsEvent)
    }

    private class UploadRunner : Runnable {
        override fun run() {
            if (isOnline(appContext)) {
                // Delay before the next pass, in seconds. It starts at 10000 and is lowered toward
                // the soonest session's remaining wait.
                var ti = 10000L
                uploadSessions.forEach { session ->
                    val timeStamp = System.currentTimeMillis() / 1000
                    val currPower = retryTimePeriodBase.toDouble().pow(session.retryCount.toDouble()).toLong()
                    // A session still waiting is due after currPower; one due now or in flight
                    // waits the following retry's time if this attempt fails.
                    val nextPower = if (timeStamp < session.lastRetryTimestamp + currPower) currPower
                        else retryTimePeriodBase.toDouble().pow((session.retryCount + 1).toDouble()).toLong()
                    // For example, with lastRetryTimestamp 1000, retryCount 2 and now 1050,
                    // nextPower is 100 and ti = 1000 + 100 - 1050 = 50. An overdue mark gives 100.
                    if (nextPower < ti) {
                        ti = (session.lastRetryTimestamp + nextPower - timeStamp)
                        if (ti <= 0) {
                            ti = 100
                        }
                    }
                    // An active job means an attempt is already in flight, so the session is
                    // skipped.
                    if (timeStamp >= session.lastRetryTimestamp + currPower && session.job?.isActive != true) {
                        session.job = CoroutineScope(Dispatchers.IO).launch {
                            // A blocking POST of the UTF-8 JSON body on the IO thread. The status
                            // code it returns picks the branch below.
                            val code = Clock.synchronousApiCallWithStatus(session.url, Clock.HttpVerb.POST, httpHeaders, session.content.toByteArray(Charsets.UTF_8), 3000, redirectCount)
                            httpHeaders.forEach { (key, value) ->
                                AdLogger.log(LogLevel.v, "RadUploadAudioSession", "Header: $key -> $value")
                            }
                            when (code) {
                                in 200 until 300 -> {
                                    logAnalytics(session.url, session.listEventsId.size, "ok")
                                    // The session is removed from the list and its events from the
                                    // database together, so accepted events are not uploaded
                                    // again.
                                    uploadSessions.remove(session)
                                    RadEventRepository.removeEventsList(session.listEventsId)
                                    AdLogger.log(LogLevel.d, "RadUploadAudioSessions", "HTTP status:$code ${session.content}")
                                }
                                in 400 until 500 -> {
                                    // A 4xx is final: the batch is dropped instead of retried.
                                    logAnalytics(session.url, session.listEventsId.size, "drop")
                                    uploadSessions.remove(session)
                                    RadEventRepository.removeEventsList(session.listEventsId)
                                    AdLogger.log(LogLevel.d, "RadUploadAudioSessions", "HTTP status:$code ${session.content}")
                                }
                                in 500..Int.MAX_VALUE -> {
                                    AdLogger.log(LogLevel.e, "RadUploadAudioSessions error", "HTTP status:$code")
                                    session.lastRetryTimestamp = System.currentTimeMillis() / 1000
                                    if (session.retryCount == retryCount) {
                                        logAnalytics(session.url, session.listEventsId.size, "fail")
                                        RadEventRepository.removeEventsList(session.listEventsId)
                                        uploadSessions.remove(session)
                                    } else {
                                        logAnalytics(session.url, session.listEventsId.size, "retry")
                                        session.retryCount++
                                    }
                                }
                                else -> {
                                    // Codes below 200 or from 300 to 399 leave retryCount and
                                    // lastRetryTimestamp unchanged, so a later pass retries after
                                    // the same delay.
                                    AdLogger.log(LogLevel.e, "RadUploadAudioSessions", "HTTP status 100?:$code")
                                }
                            }
                            // Clearing the job lets a later pass start a new attempt for a session
                            // that is still queued.
                            session.job = null
                        }
                    }
                }
                // Scheduling stops once the list is empty. addSession does not restart it, so
                // updateRunner has to be called again.
                if (uploadSessions.size > 0) handler.postDelayed(this, ti * 1000) // milliseconds
            } else {
                AdLogger.log(LogLevel.e, "UploadSession", "no internet connection")
                if (uploadSessions.size > 0) handler.postDelayed(this, 10 * 1000)
            }
        }
    }
}
