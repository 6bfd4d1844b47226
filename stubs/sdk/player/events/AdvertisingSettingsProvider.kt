// Stands in for the ad SDK's (Obleno) advertising settings provider, which no registry serves: it
// would read the device's advertising id and limit-ad-tracking flag. Here there are no settings to
// add: the callback gets no JSON and no ad count at once.
package player.events

object AdvertisingSettingsProvider {
    fun getAdvertisingSettings(callback: (Any?, Any?) -> Any?) {
        callback(null, false)
    }
}
