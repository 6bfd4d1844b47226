/*
 * Turns playback events into analytics hits and sends them, holding events in a buffer until an
 * authorization response with a non-blank cmsVI is available. Events enter through send(event),
 * which either buffers them or runs processEvent under the mutex. processEvent picks a compact
 * offline path or a standard path; on the standard path, non-polling events go to the reducer,
 * whose onHitReduced callback leads back into dispatchHit. dispatchHit builds a Hit, advances
 * sequence and lastSequence, and launchSendHit runs each send as a tracked job. flush waits for
 * those jobs and can mark the session terminated, after which incoming events are dropped.
 */
package app.session2

import android.net.Uri
import app.analytics.AnalyticsParam
import app.analytics.Hit
import app.analytics.StreamingEvent
import app.analytics2.HitSender
import app.auth.AccessLevel
import app.auth.AuthProvider
import app.di.AuthResponse
import app.di.ComponentOrigin
import app.environment.EnvironmentProvider
import app.hit.DisconnectedHitSender
import app.network.NetworkHitSender
import app.observer.EventObserver
import app.player.ConnectionState
import app.player.PlaybackCommand
import app.player.StreamType
import app.player.UpdateMode
import app.reducer.DefaultEventReducer
import app.reducer.EventReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.Collections

/*
@param
auth: AuthProvider
environmentDataProvider: EnvironmentProvider
serial: String
authResponse: AuthResponse?
sequence: int
lastSequence: int
hitReducer: EventReducer
streamingEvents: arraylist<StreamingEvent>
lastCommand: PlaybackCommand?
networkHitSender: HitSender
disconnectedHitSender: HitSender
mutex: Mutex
scope
sendings: List<Job>
terminated
 */
class HitSession(
    private val auth: AuthProvider,
    private val environmentDataProvider: EnvironmentProvider,
    private val serial: String,
    var authResponse: AuthResponse? = null,
    private var sequence: Int = 1,
    private var lastSequence: Int = 0,
    private val hitReducer: EventReducer = DefaultEventReducer(),
    private var streamingEvents: ArrayList<StreamingEvent> = ArrayList(),
    private var lastCommand: PlaybackCommand? = null,
    var networkHitSender: HitSender = NetworkHitSender(environmentDataProvider),
    private val disconnectedHitSender: HitSender = DisconnectedHitSender(),
    private val mutex: Mutex = Mutex(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val sendings: MutableList<Job> =
        Collections.synchronizedList(ArrayList()),
    var terminated: Boolean = false
) : EventObserver {

    /**
     * Per-hit send limit in milliseconds for withTimeout, so 8_000 cancels any send still running
     * after 8 seconds.
     */
    private val HIT_SENDING_TIMEOUT: Long = 8_000

    /**
     * The session registers as reducer observer first, so reduced hits reach onHitReduced. Without
     * an initial response it requests one; a null result leaves buffered events waiting.
     */
    init {
        hitReducer.addEventObserver(this@HitSession)

        if (authResponse == null) {
            auth.requestSession(serial) { authResponse ->
                if (authResponse != null) {
                    this@HitSession.authResponse = authResponse
                    this@HitSession.sendBufferedEvents()
                }
            }
        }
    }

    companion object {

    }

    /**
     * The buffer is swapped under the same lock that send uses to append, so events arriving
     * meanwhile land in the fresh list. Each old event goes back through send in its own
     * coroutine, so with a blank cmsVI it is buffered again.
     */
    private fun sendBufferedEvents() {
        "Sending buffered events: " + streamingEvents.size
        val events = synchronized(this) {
            val buffered = streamingEvents
            streamingEvents = ArrayList()
            buffered
        }
        for (event in events) {
            scope.launch { send(event) }
        }
    }

    /**
     * Requires a non-null userInfoProvider and authResponse, otherwise the !! throws. Online with
     * a non-blank custom URL and a GENERATED response, the custom URL is used; online otherwise,
     * collectUri; offline, compactCollectUri.
     */
    private fun dispatchHit(event: StreamingEvent) {
        val userInfoProvider = event.userInfoProvider!!
        val campaignGUID: String? = userInfoProvider.customCollectUrl
        val authResponse = authResponse!!
        val collectUri: Uri
        collectUri = if (environmentDataProvider.isNetworkAvailable) {
            if (campaignGUID != null && campaignGUID.isNotBlank()) {
                if (this.authResponse!!
                        .responseType == ComponentOrigin.GENERATED
                ) {
                    Uri.parse(campaignGUID) ?: authResponse.collectUri
                } else {
                    authResponse.collectUri
                }
            } else {
                authResponse.collectUri
            }
        } else
            authResponse.compactCollectUri
        val environmentInfos = environmentDataProvider.environmentInfos
        // An unrecognised transmission type falls back to STANDARD.
        val connectionState: ConnectionState =
            ConnectionState.find(environmentInfos[AnalyticsParam.TRANSMISSION_TYPE]) ?: ConnectionState.STANDARD
        // Values already on the event win over the counters: after two dispatched hits, an
        // unranked event gets rank 3, since sequence starts at 1.
        val rank = event.getRank() ?: sequence
        val position: Int = event.previousPosition ?: lastSequence
        val hit = Hit(
            userInfoProvider, environmentInfos,
            event, collectUri, rank,
            position, authResponse, connectionState
        )
        launchSendHit(hit)
        // The hit's event position becomes lastSequence, which later unranked events receive as
        // their previous position.
        sequence++
        lastSequence = hit.event.position
    }

    private fun launchSendHit(hit: Hit) {
        var job: Job? = null

        // Each hit is sent in its own job, bounded by HIT_SENDING_TIMEOUT, and kept in sendings so
        // flush can wait for it. When the send finishes, the job removes itself from sendings.
        job = scope.launch(start = CoroutineStart.LAZY) {
            withTimeout(HIT_SENDING_TIMEOUT) {
                if (!environmentDataProvider.isNetworkAvailable) {
                    // Offline hits go to the disconnected sender, and reachability is refreshed so
                    // later hits can see a restored network.
                    disconnectedHitSender.sendHit(hit)
                    environmentDataProvider.forceRefreshReachabilityState()
                 } else
                    networkHitSender.sendHit(hit) { }
                sendings.remove(job)
            }
        }
        // The job is lazy, so it is already in sendings before it runs and its own remove call can
        // find it.
        sendings.add(job)
        job.start()
    }

    /**
     * Hits launch in order. The first STOP hit terminates the session and skips the remaining hits
     * and the flush. Otherwise flush(true) ends the session once all sends finish.
     */
    private fun sendHits(hits: List<Hit>) {
        hits.size
        for (hit in hits) {
            launchSendHit(hit)
            if (hit.event.eventState == PlaybackCommand.STOP) {
                terminated = true
                return
            }
        }
        scope.launch { flush(true) }
    }

    /**
     * Runs under the mutex from send, so counters and lastCommand are never changed by two events
     * at once.
     */
    private fun processEvent(event: StreamingEvent) {

        // Events are only handled with full access.
        if (authResponse!!.access != AccessLevel.FULL) {
            return
        }
        // Unranked events are stamped with the current counters, fixing their place before any hit
        // is built.
        if (event.previousPosition == null && event.getRank() == null) {
            event.setRank(sequence)
            event.previousPosition = lastSequence
        }

        val connectionAvailable = environmentDataProvider.isNetworkAvailable
        val playbackCommand = event.eventState

        val userInfoProvider = event.userInfoProvider
        // Compact path: offline replay streams. Polling events here produce no hit.
        if (!connectionAvailable && userInfoProvider!!.streamingType == StreamType.REPLAY) {
            environmentDataProvider.setTransmissionType(ConnectionState.DISCONNECTED)
            "Handle compact event: $event"
            val updateMode = event.getUpdateMode()
            if (updateMode != UpdateMode.POLLING) {
                // Past the first hit, an event is only recorded, not dispatched, if it repeats
                // lastSequence or is neither STOP nor PAUSE. For example, a second PLAY at a new
                // position only updates lastCommand. A STOP at a new position dispatches a compact
                // PLAY hit.
                if (sequence != 1 && (event.position == lastSequence || playbackCommand != PlaybackCommand.STOP && playbackCommand != PlaybackCommand.PAUSE)) {
                    // Resuming with PLAY after a PAUSE moves lastSequence to the resume position.
                    if (playbackCommand == PlaybackCommand.PLAY && lastCommand == PlaybackCommand.PAUSE) {
                        lastSequence = event.position
                    }
                    lastCommand = playbackCommand
                } else {
                    val compactEvent = StreamingEvent(event.position, event.offset, PlaybackCommand.PLAY, updateMode, event.userInfoProvider, event.previousPosition, event.getRank())
                    dispatchHit(compactEvent)
                    lastCommand = playbackCommand
                }
            }
        } else {
            environmentDataProvider.setTransmissionType(ConnectionState.STANDARD)
            "Handle standard event: $event"
            val updateMode = event.getUpdateMode()
            val reducer = hitReducer
            // Polling events are dispatched at once, carrying the reducer's first event state once
            // it has started. STOP dispatches and stops the reducer. The first other event
            // dispatches and starts it. Later events only update its last event, and hits then
            // come from onHitReduced.
            if (updateMode == UpdateMode.POLLING) {
                val dispatchEvent: StreamingEvent
                if (reducer.isStarted()) {
                    val firstEvent = reducer.getFirstEvent()!!
                    dispatchEvent = StreamingEvent(event.position, event.offset, firstEvent.eventState, updateMode, event.userInfoProvider, event.previousPosition, event.getRank())
                } else dispatchEvent = event
                dispatchHit(dispatchEvent)
            } else if (playbackCommand == PlaybackCommand.STOP) {
                dispatchHit(event)
                reducer.stopReducer()
            } else if (!reducer.isStarted()) {
                dispatchHit(event)
                reducer.startReducer(event)
            } else reducer.setLastEvent(event)
        }
        // Any STOP ends the session, even on the compact path where no hit was sent.
        if (playbackCommand == PlaybackCommand.STOP) {
            terminated = true
        }
    }

    /* flush
     * @param terminate Boolean True to terminate the session.
     * @return authResponse AuthResponse?
     */
    suspend fun flush(terminate: Boolean = false): AuthResponse? {
        // The mutex orders flush with processEvent. The job list is copied under its own lock
        // because jobs remove themselves while running. The result may be null if no response has
        // arrived.
        mutex.withLock {
            synchronized(sendings) { sendings.toList() }.joinAll()
            if (terminate) {
                terminated = true
            }
            return authResponse
        }
    }

    override fun onHitReduced(reducedHitEvent: StreamingEvent) {
        // Reduced events follow the same path as direct ones and advance sequence and
        // lastSequence.
        dispatchHit(reducedHitEvent)
    }

    suspend fun send(event: StreamingEvent) {
        if (terminated) {
            "Trying to send event in terminated session: $event"
            return
        }
        val authResponse = authResponse
        // A missing response or a blank cmsVI means the event is buffered for sendBufferedEvents.
        if (authResponse == null || authResponse.cmsVI.isBlank()) {
            synchronized(this) { streamingEvents.add(event) }
            "Buffering event. Buffer size:" + streamingEvents.size
        } else
            mutex.withLock { processEvent(event = event) }
    }

    /* Will dispatch the given hits.
     * @param hits Hits list
     */
    fun send(hits: List<Hit>, forceRefresh: Boolean = false) {
        if (terminated) {
            return
        }
        // With forceRefresh, hits go out only after a fresh session request returns non-null; a
        // null result drops them. The returned response is not stored in authResponse.
        if (forceRefresh)
            auth.requestSession(serial) { authResponse ->
                if (authResponse == null) {
                    return@requestSession
                }
                sendHits(hits)
            }
         else
            sendHits(hits)
    }
}
