// Stand-in for the Piano Analytics SDK's AV Insights media tracker (io.piano.analytics.avinsights.Media), not
// served by any registry. Each call is sent through the PianoAnalytics instance as the "av.*" event the SDK
// would send, with the cursor positions as properties, so it lands in that instance's record.
package io.piano.analytics.avinsights

import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics

/**
 * Each call sends one event at once; Piano's tracker also adds a session id to its events and runs
 * its own heartbeat timers, which this stub neither adds nor runs.
 */
class Media(private val pa: PianoAnalytics) {

    private fun send(name: String, properties: Map<String, Any>, vararg extra: Pair<String, Any>) {
        pa.sendEvent(Event(name, properties + extra))
    }

    fun playbackStart(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.start", extraProps, "av_position" to cursorPosition)
    fun play(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.play", extraProps, "av_position" to cursorPosition)
    fun playbackPaused(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.pause", extraProps, "av_position" to cursorPosition)
    fun playbackResumed(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.resume", extraProps, "av_position" to cursorPosition)
    fun playbackStopped(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.stop", extraProps, "av_position" to cursorPosition)
    fun bufferStart(cursorPosition: Int, extraProps: Map<String, Any>) = send("av.buffer.start", extraProps, "av_position" to cursorPosition)
    fun error(message: String, extraProps: Map<String, Any>) = send("av.error", extraProps, "av_player_error" to message)
    fun adClick(extraProps: Map<String, Any>) = send("av.ad.click", extraProps)
    fun seek(oldCursorPosition: Int, newCursorPosition: Int, extraProps: Map<String, Any>) =
        send("av.seek.start", extraProps, "av_previous_position" to oldCursorPosition, "av_position" to newCursorPosition)
    fun seekBackward(oldCursorPosition: Int, newCursorPosition: Int, extraProps: Map<String, Any>) =
        send("av.backward", extraProps, "av_previous_position" to oldCursorPosition, "av_position" to newCursorPosition)
    fun seekForward(oldCursorPosition: Int, newCursorPosition: Int, extraProps: Map<String, Any>) =
        send("av.forward", extraProps, "av_previous_position" to oldCursorPosition, "av_position" to newCursorPosition)
    fun heartbeat(cursorPosition: Int, buffering: Boolean, extraProps: Map<String, Any>) =
        send(if (buffering) "av.buffer.heartbeat" else "av.heartbeat", extraProps, "av_position" to cursorPosition)
}
