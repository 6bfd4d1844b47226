// Stands in for the ad SDK's (Obleno) ad session events, which no registry serves: an event has a
// type; the app reacts to the paused (ready to play) and idle (all ads done) states.
package app.adevents

interface AdEvent {
    val type: Type

    interface Type
}

object AdStatePaused : AdEvent.Type

object AdStateIdle : AdEvent.Type
