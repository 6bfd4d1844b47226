/*
 * Forwards "urlDecorate" events to the data collector as a self-declared call, with an optional
 * advertising ID.
 */
package app.datacollector

import app.events.EventReceiver
import datacollector.DataCollectorHolder

class UrlDecorateListener : EventReceiver {
    override fun onEventReceived(senderName: String, event: String, payload: Map<String, Any>) {
        if (event == "urlDecorate") {
            val uriString = payload["uriString"] as? String
            val advertisingID = payload["advertisingID"] as? String
            val isLimitAdTrackingEnabled = payload["isLimitAdTrackingEnabled"] as? Boolean ?: true  // Defaults to true when absent

            // A missing or non-string URI ignores the event. With no data collector set, nothing
            // happens.
            if (uriString != null) {
                DataCollectorHolder.dataCollector?.makeSelfDeclaredCall(uriString, advertisingID, isLimitAdTrackingEnabled)
            }
        }
    }
}
