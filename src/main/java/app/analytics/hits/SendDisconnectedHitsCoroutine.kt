/*
 * A suspend wrapper that does nothing but call HitsSender.sendDisconnectedHitsIfPossible.
 */
package app.analytics.hits

public suspend fun sendDisconnectedHitsCoroutine() {
    HitsSender.sendDisconnectedHitsIfPossible()
}
