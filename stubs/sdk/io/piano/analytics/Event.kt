// Stand-in for the Piano Analytics SDK's Event (not served by any registry): an event name and its properties.
package io.piano.analytics

data class Event(val name: String, val data: Map<String, Any>)
