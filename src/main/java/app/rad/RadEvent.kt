/*
 * Holds an event's time, two optional parameter maps, and trigger, session and tracking fields
 * that can be set after construction.
 */
package app.rad

import java.util.Date

data class RadEvent(
    val eventTime: Double,
    val szEventTime: String = "",
    val topParams: Map<String, Any>?,
    val params: Map<String, Any>?,
    var triggerTimeStamp: Date? = null,
    var triggerTimestampIso: String? = null,
    var sessionId: String = "",
    var trackingUrl: String = ""
)
