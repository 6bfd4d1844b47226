// Stands in for the ad SDK's (Obleno) ad manager of one ad request (the session that plays the ads
// it got), which no registry serves. The ad server stand-in answers with no ad, so none is created.
package app.lanviren

interface AdSessionManager {
    fun play()

    fun skipAd()

    fun reset()
}
