/*
 * Turns each logged analytics event into stored Mercury events: onLog starts a coroutine on the
 * context taken from the dependencies, so mapping runs off the caller's thread and onLog returns
 * at once. The mapper's results are converted and handed to the event scheduler as one batch,
 * while onSend only asks that scheduler to send. Any exception during mapping or scheduling is
 * logged and the event is dropped.
 */
package mercury.analytics

import app.analytics5.AnalyticsListener2
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import kotlin.coroutines.CoroutineContext
import events.AnalyticsEventMapper
import events.EventScheduler
import events.PaxEventConverter
import java.util.UUID
import obleno.common.logging.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnalyticsLogger(
    dependencies: MercuryPluginDependencies,
    private val eventScheduler: EventScheduler = dependencies.scheduler,
    private val mapper: AnalyticsEventMapper = dependencies.mapper,
    override val coroutineContext: CoroutineContext = dependencies.coroutineContext
) : CoroutineScope, AnalyticsListener2 {

    override fun onLog(analyticsEvent: AnalyticsEvent) {

        launch {
            try {
                val mediaAdPaxEvents = mapper.mapEvents(analyticsEvent)
                // An event that maps to nothing schedules nothing.
                if (mediaAdPaxEvents.isNotEmpty()) {
                    // Client fields are derived from the last mapped event, and every row in the
                    // batch shares them.
                    val clientFields = mapper.mapClientFields(analyticsEvent, mediaAdPaxEvents.last())
                    eventScheduler.schedule(mediaAdPaxEvents.map { event ->
                        val mercuryEvent = PaxEventConverter.convert(event)
                        // Each row gets a fresh random UUID, the same fixed stream name, and the
                        // serialized event and client-field bytes.
                        MercuryEvent(
                            0,
                            UUID.randomUUID().toString(),
                            "sxmp_pax_beta1_media_ad_lifecycle",
                            mercuryEvent.toByteArray(),
                            clientFields.toByteArray()
                        )
                    })
                }
            } catch (e: Exception) {
                DebugLog.e("MercuryAnalyticsConnect", "error while mapping analytics event", e)
            }
        }
    }

    override fun onSend() {
        eventScheduler.send()
    }
}
