// Stands in for the ad SDK's (Obleno) analytics registry, which no registry serves: the SDK's event
// hub is never set here, so its analytics events go nowhere.
package player.events

import com.obleno.common.analytics.AnalyticsEvent

object AnalyticsRegistry {
    interface EventHub {
        fun log(event: AnalyticsEvent)
    }

    var eventHub: EventHub? = null
    var xpaidHeader: String? = null
}
