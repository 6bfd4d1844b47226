package app.analytics.hits

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sends pending hits, giving up after 60 seconds
 */
public suspend fun withTimeoutCoroutine() {
    // 60_000 ms is 60 s. On expiry the send is cancelled and null is returned, so nothing is
    // thrown.
    withTimeoutOrNull(60_000) {
        HitsSender.sendDisconnectedHits()
    }
}
