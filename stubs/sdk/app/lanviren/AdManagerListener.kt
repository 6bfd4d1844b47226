// Stands in for the ad SDK's (Obleno) ad manager listener, which no registry serves: how an ad
// session reports its events and errors to the app.
package app.lanviren

import app.adevents.AdData
import app.adevents.AdEvent

interface AdManagerListener {
    fun onEventReceived(adManager: AdSessionManager, event: AdEvent)

    fun onEventErrorReceived(adManager: AdSessionManager, ad: AdData?, error: Error)
}
