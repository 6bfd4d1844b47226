/*
 * Fans each analytics event out to every registered connector. During the first 30000 ms after
 * construction it also buffers events, so connectors added later get those early events replayed.
 * Events logged after the window are delivered live but not kept, so later connectors miss them.
 */
package app.analytics6

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import android.os.Handler
import android.os.Looper
import app.analytics5.AnalyticsListener2
import app.analytics5.AnalyticsLogger
import com.obleno.common.analytics.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class EventHub : AnalyticsLogger {

    /**
     * Copy-on-write lists allow add, remove and fan-out from different threads without external
     * locking.
     */
    internal val connectorList = CopyOnWriteArrayList<AnalyticsListener2>()

    internal val eventList = CopyOnWriteArrayList<AnalyticsEvent>()
    init{
        // Mark the initial collection as done after a timeout
        Handler(Looper.getMainLooper()).postDelayed(
            { initialCollectDone.set(true) },
            30000L
        )
    }

    /**
     * Set to true on the main looper once the delayed post runs; it is never reset.
     */
    internal val initialCollectDone = AtomicBoolean(false)

    override fun add(connector: AnalyticsListener2) {
        // Duplicates are detected by equality, so adding an existing connector neither re-adds it
        // nor replays events.
        val exists = connectorList.any{it == connector}
        if(!exists) {
            connectorList.add(connector)
            // Replay logs for newly added connector
            eventList.forEach { connector.onLog(it) }
        }
    }

    override fun remove(connector: AnalyticsListener2) {
        // Removes every entry equal to the connector.
        connectorList.forEach{ if( it == connector)connectorList.remove(it)}
    }

    /**
     * Asks each connector to flush. Nothing is buffered or cleared here.
     */
    override fun send() {
        val list = connectorList.iterator()
        while (list.hasNext()) {
            list.next().onSend()
        }
    }

    override fun log(analyticsEvent: AnalyticsEvent) {
        AdLogger.log(LogLevel.d, "Analytics-core", "log $analyticsEvent")
        // Buffer logs only before initial data collection is complete
        if (!initialCollectDone.get()) {
            // This buffer only grows during the window and is never cleared.
            eventList.add(analyticsEvent)
        }
        val list = this.connectorList.iterator()
        while (list.hasNext()) {
            list.next().onLog(analyticsEvent)
        }
    }

}
