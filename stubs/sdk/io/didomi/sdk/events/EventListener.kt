// Stand-in for the Didomi consent SDK's events (io.didomi.sdk.events): the listener base classes and the events
// the app receives. Only what the app uses.
package io.didomi.sdk.events

open class EventListener {
    open fun consentChanged(event: ConsentChangedEvent) = Unit
    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) = Unit
    open fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) = Unit
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) = Unit
}

open class InitializationEventListener : EventListener()

class ConsentChangedEvent

class PreferencesClickAgreeToAllEvent

class PreferencesClickDisagreeToAllEvent

class PreferencesClickSaveChoicesEvent
