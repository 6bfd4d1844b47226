/*
 * Resolves a session id for a podcast on an IO coroutine and hands it to the callback on that
 * coroutine's thread. It reuses the stored id until the id expires and rotates it afterward.
 */
package app.rad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obleno.core.podcast.internal.rad.db.SessionModel
import java.util.UUID

internal object SessionManager {

    private var sessionExpirationTimeInterval : Long = 86400


    fun setup(sesionExpirationTimeInterval: Long) {
        sessionExpirationTimeInterval = sesionExpirationTimeInterval
    }

    fun getSession(podcastId: String, result: (String) -> Unit) {
        val currentTime = System.currentTimeMillis() / 1000L
        CoroutineScope(Dispatchers.IO).launch {
            var sessionId = ""
            RadEventRepository.getSession(podcastId)?.let {
                // With the default 86400, a session created at 1000 is reused up to time 87399 and
                // replaced from 87400 on. Rotation also resets creationTime.
                if (currentTime < (it.creationTime + sessionExpirationTimeInterval)) {
                    it.sessionId
                } else {
                    val newSessionId = UUID.randomUUID().toString()
                    it.creationTime = currentTime
                    it.sessionId = newSessionId
                    newSessionId
                }.also {
                    sessionId = it
                }
                // Set on both branches, so every lookup of a stored session refreshes its activity
                // time.
                it.lastActivityTime = currentTime
                RadEventRepository.updateSession(it)
            } ?: run {
                val newSessionId = UUID.randomUUID().toString()
                sessionId = newSessionId
                RadEventRepository.insertSession(
                    SessionModel(
                        podcast = podcastId,
                        sessionId = newSessionId,
                        creationTime = currentTime,
                        lastActivityTime = currentTime
                    )
                )
            }
            result(sessionId)
        }
    }
}
