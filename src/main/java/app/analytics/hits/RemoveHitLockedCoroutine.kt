/*
 * Removes a hit from HitsSender.hits while holding its lock, then tries sending disconnected hits
 * once the lock is released.
 */
package app.analytics.hits

import app.session2.SessionManager
import kotlinx.coroutines.sync.withLock

public suspend fun removeHitLockedCoroutine(hit: SessionManager) {
    HitsSender.lock.withLock {
        HitsSender.hits -= hit
    }
    HitsSender.sendDisconnectedHitsIfPossible()
}
