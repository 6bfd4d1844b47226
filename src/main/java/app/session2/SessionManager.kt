/*
 * Feeds streaming events to a current HitSession and replays stored hits through extra sessions,
 * all kept in one list that flushSessions drains. The constructor registers with HitsSender, and
 * destroy undoes it.
 */
package app.session2

import app.analytics.Hit
import app.analytics.StreamingEvent
import app.analytics.hits.HitsSender
import app.auth.AuthProvider
import app.di.AuthResponse
import app.environment.EnvironmentProvider
import app.player.ConsentState
import app.player.PlaybackCommand
import app.player.UpdateMode
import app.user.UserInfoProvider
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Class responsible to manage sessions and send to them [StreamingEvent]s.
 *
 * The current session is terminated when the video is stopped.
 */
internal class SessionManager(private val auth: AuthProvider, var environmentDataProvider: EnvironmentProvider, private val userInfoProvider: UserInfoProvider) {

    /**
     * Current sessions go first and replay sessions go last; terminated ones are pruned only when
     * a new current session opens.
     */
    private val sessions = Collections.synchronizedList(mutableListOf<HitSession>())
    private var currentSession: HitSession? = null

    private val mutex = Mutex()

    init {
        HitsSender.register(this)
    }

    fun destroy() = HitsSender.unregister(this)

    private fun refreshActiveSessions() {
        val serial = userInfoProvider.serial

        currentSession = HitSession(auth, environmentDataProvider, serial).also { sessions.add(0, it) }
        sessions.removeAll { it.terminated }

        logDebug("Active sessions count: ${sessions.size}")
    }

    /**
     * Copies the list under its lock and then flushes without holding it; the current session gets
     * flush(), every other one gets flush(true).
     */
    suspend fun flushSessions(): List<AuthResponse?> = synchronized(sessions) { sessions.toList() }.map { session -> if (session == currentSession) session.flush() else session.flush(true) }

    fun send(event: StreamingEvent) {
        // Events from opted-out users are dropped before any session opens.
        if (userInfoProvider.consentType == ConsentState.OPT_OUT) return

        // Blocks the caller until the mutex is free, so events are handled one at a time.
        runBlocking {
            mutex.withLock {
                logDebug("Handle event $event")

                event.userInfoProvider = userInfoProvider.clone() // Snapshot copy of the user info at the time of the event

                if (currentSession == null) {
                    refreshActiveSessions()
                }

                currentSession!!.send(event)

                // After a STOP state event, the next send opens a fresh session.
                if (UpdateMode.STATE == event.eventType) {
                    if (PlaybackCommand.STOP == event.eventState) {
                        currentSession = null
                    }
                }
            }
        }
    }

    fun sendHits(hits: List<Hit>, force: Boolean) {
        // Opens one session per cmsVI value, built from the first hit's serial and authResponse;
        // keys A, A, B give sessions of 2 hits and 1 hit.
        hits.groupBy { it.authResponse.cmsVI }.forEach { (cms, values) ->
            logDebug("Open new session for CMS $cms of type ${values.first().authResponse.responseType} and ${values.size} hits.")
            HitSession(auth, environmentDataProvider, values.first().serial, values.first().authResponse).also {
                sessions.add(it)
                it.send(values, force)
            }
        }
    }

    companion object
}
