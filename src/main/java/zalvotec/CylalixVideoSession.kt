/*
 * Connects an ad video view from VideoViewRegistry to a CYLALIX ad session and reports player
 * states, clicks and friendly obstructions. The session registers as a registry listener when
 * built, and its callbacks keep the view, its obstructions and its state in step. State changes
 * run on scope. Before the session starts they are queued in pendingStates. During an active
 * session they are sent only when they differ from currentVideoState. After the session ends they
 * are dropped. onStartTracking registers the session and the view, then replays the queue or sends
 * sessionStart and duration.
 */
package zalvotec

import obleno.common.logging.DebugLog
import android.view.View
import kotlinx.coroutines.launch
import zalvotec.api.AdSessionType
import zalvotec.api.FriendlyObstructionPurpose
import zalvotec.api.VerificationScriptResource
import zalvotec.api.VideoStartMode
import zalvotec.session.CylalixAdEventsFactory
import zalvotec.session.CylalixAdSession
import zalvotec.session.CylalixAdSessionFactory
import zalvotec.session.CylalixVideoData
import zalvotec.session.CylalixVideoEventsFactory
import zalvotec.state.PlayerState
import zalvotec.state.UserInteraction
import zalvotec.video.AdVideoView
import zalvotec.video.FriendlyObstruction
import zalvotec.video.ObstructionPurpose
import zalvotec.video.VideoViewListener
import zalvotec.video.VideoViewRegistry
import player.AdVideoState

/**
 * Video CYLALIX session with a fixed VIDEO type and BEGIN_TO_RENDER start. It only acts on registry
 * events whose id matches videoViewId, so with a null id every per-view callback is ignored.
 */
class CylalixVideoSession(
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixAdSessionFactory: CylalixAdSessionFactory,
    cylalixAdEventsFactory: CylalixAdEventsFactory,
    cylalixVideoEventsFactory: CylalixVideoEventsFactory,
    cylalixVideoData: CylalixVideoData,
    ) : CylalixAdSession(
    cylalixAdSessionFactory = cylalixAdSessionFactory,
    cylalixAdEventsFactory = cylalixAdEventsFactory,
    cylalixVideoEventsFactory = cylalixVideoEventsFactory,
    verificationScriptResources = verificationScriptResources,
    cylalixVideoData = cylalixVideoData,
    adSessionType = AdSessionType.VIDEO,
    startMode = VideoStartMode.BEGIN_TO_RENDER
), VideoViewListener {

    private val videoViewId = cylalixVideoData.videoViewId
    private var videoView: AdVideoView? = null
    /**
     * Set only by startTrackingEvent from registerVideoView's result. Once it is true,
     * onSetSurface does nothing.
     */
    private var videoViewRegistered: Boolean = false
    /**
     * The last state reported, seeded from the view at init. processPlayerState compares against
     * it to skip repeats.
     */
    internal var currentVideoState: AdVideoState? = null

    /**
     * The local copy of the obstructions. addFriendlyObstructions appends a view's list as it is,
     * while onRegisterFriendlyObstruction checks membership first.
     */
    internal val friendlyObstructions: ArrayList<FriendlyObstruction> = arrayListOf()

    init {
        // The listener is added before the lookup, so later registry changes for this id are not
        // missed.
        VideoViewRegistry.addListener(this)
        videoView = videoViewId?.let {
            VideoViewRegistry.getVideoView(it)
        }
        currentVideoState = videoView?.state
    }

    /**
     * With the view cleared, a later startTrackingEvent skips view registration.
     */
    override fun onLifecycleDestroy() {
        videoView = null
    }

    internal fun addFriendlyObstructions(videoView: AdVideoView) {
        this.friendlyObstructions.addAll(videoView.friendlyObstructionList)

        // Walks the whole list, including entries added before, so those are passed to adSession
        // again. If adSession is null the list still grows but nothing is sent.
        this.friendlyObstructions.forEach { friendlyObstruction ->
            adSession?.addFriendlyObstruction(
                friendlyObstruction.view,
                generateFriendlyObstructionPurpose(friendlyObstruction.purpose),
                friendlyObstruction.detailedReason
            )
        }
    }

    /**
     * Inverse of generatePlayerStateFromAdViewState, so a round trip returns the same state. An
     * exhaustive when means a new enum value will not compile until it is mapped.
     */
    internal fun generateAdVideoStateFromPlayerState(playerState: PlayerState): AdVideoState {
        return when (playerState) {
            PlayerState.COLLAPSED -> AdVideoState.COLLAPSED
            PlayerState.EXPANDED -> AdVideoState.EXPANDED
            PlayerState.FULLSCREEN -> AdVideoState.FULLSCREEN
            PlayerState.MINIMIZED -> AdVideoState.MINIMIZED
            PlayerState.NORMAL -> AdVideoState.NORMAL
        }
    }

    internal fun generateFriendlyObstructionPurpose(obstructionPurpose: ObstructionPurpose): FriendlyObstructionPurpose {
        return when (obstructionPurpose) {
            ObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
            // The only pair whose names differ: MEDIA_CONTROLS becomes VIDEO_CONTROLS.
            ObstructionPurpose.MEDIA_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
            ObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
            ObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
        }
    }

    internal fun generatePlayerStateFromAdViewState(adVideoState: AdVideoState): PlayerState {
        return when (adVideoState) {
            AdVideoState.COLLAPSED -> PlayerState.COLLAPSED
            AdVideoState.EXPANDED -> PlayerState.EXPANDED
            AdVideoState.FULLSCREEN -> PlayerState.FULLSCREEN
            AdVideoState.MINIMIZED -> PlayerState.MINIMIZED
            AdVideoState.NORMAL -> PlayerState.NORMAL
        }
    }

    internal fun isFriendlyObstructionRegistered(friendlyObstruction: FriendlyObstruction): Boolean {
        return friendlyObstructions.find {
            // Matches by equals, not by identity.
            it == friendlyObstruction
        } != null
    }

    /**
     * Returns at once; queueing, filtering and sending happen in processPlayerState on scope.
     */
    fun onPlayerStateChange(playerState: PlayerState) {
        scope.launch {
            processPlayerState(playerState)
        }
    }

    /**
     * Example: current NORMAL, incoming FULLSCREEN is sent and stored, and a second FULLSCREEN is
     * skipped. A null currentVideoState never equals a state, so the first one is always sent.
     */
    private fun processPlayerState(playerState: PlayerState) {
        if (notStarted()) {
            DebugLog.i(
                "CylalixTracker",
                "processPlayerState(): Adding pending state $playerState since ad Session is NOT started yet"
            )
            pendingStates.add(playerState)
        } else if (isSessionActive()) {
            val currentPlayerState = currentVideoState?.let { adViewState ->
                generatePlayerStateFromAdViewState(adViewState)
            }
            if (currentPlayerState != playerState) {
                DebugLog.i(
                    "CylalixTracker",
                    "processPlayerState(): Calling videoEvents.playerStateChange for $playerState (during active session)"
                )
                videoEvents?.playerStateChange(playerState)
                currentVideoState = generateAdVideoStateFromPlayerState(playerState)
            }
        } else {
            DebugLog.d("CylalixTracker", "Dropping PlayerState: $playerState as the ad session is finished")
        }
    }

    /**
     * Prefers surfaceView over textureView. It returns true whenever one exists, even if adSession
     * is null. With neither view it returns false, but the obstructions have already been added.
     */
    internal fun registerVideoView(videoView: AdVideoView): Boolean {
        addFriendlyObstructions(videoView)
        videoView.surfaceView?.run {
            adSession?.registerAdView(this)
            return true
        }

        videoView.textureView?.run {
            adSession?.registerAdView(this)
            return true
        }
        return false
    }

    override fun onRegisterFriendlyObstruction(id: Int, friendlyObstruction: FriendlyObstruction) {
        if (videoViewId != null && id == videoViewId) {
            if (!isFriendlyObstructionRegistered(friendlyObstruction)) {
                friendlyObstructions.add(friendlyObstruction)
                adSession?.addFriendlyObstruction(
                    friendlyObstruction.view,
                    generateFriendlyObstructionPurpose(friendlyObstruction.purpose),
                    friendlyObstruction.detailedReason
                )
            }
        }
    }

    /**
     * Registers the given surface and the view's obstructions whenever startTrackingEvent has not
     * yet marked the view registered.
     */
    override fun onSetSurface(view: View, adVideoView: AdVideoView) {
        if (!videoViewRegistered) {
            adSession?.registerAdView(view)
            addFriendlyObstructions(adVideoView)
        }
    }

    /**
     * Reports success before the tracking start has run on scope.
     */
    override fun onStartTracking(): Boolean {
        scope.launch {
            startTrackingEvent()
        }
        return true
    }

    private suspend fun startTrackingEvent() {
        DebugLog.d("CylalixTracker", "addTracking()")
        // Runs before the view and its obstructions are registered with adSession.
        registerAdSession()
        if (videoView != null) {
            videoViewRegistered = registerVideoView(videoView!!)
        }
        if (pendingStates.isNotEmpty()) {
            // Example: pending [NORMAL, FULLSCREEN] sends both. currentVideoState ends as NORMAL
            // because FULLSCREEN resets it, and the timer starts after the last one. This path
            // skips sessionStart and duration.
            for ((i, pendingState) in pendingStates.withIndex()) {
                DebugLog.i(
                    "CylalixTracker",
                    "startTimerWithHeartbeat(): Calling videoEvents.playerStateChange($pendingState)}"
                )
                videoEvents?.playerStateChange(pendingState)
                if (pendingState == PlayerState.FULLSCREEN) {
                    currentVideoState = AdVideoState.NORMAL
                } else if (currentVideoState != generateAdVideoStateFromPlayerState(pendingState)) {
                    currentVideoState = generateAdVideoStateFromPlayerState(pendingState)
                }

                // Starts the session and timer once, after the last queued state.
                if (i == pendingStates.size - 1) {
                    startSessionAndTimer()
                }

            }
            pendingStates.clear()

        } else {

            // startMode is fixed to BEGIN_TO_RENDER by the constructor, so the else branch is not
            // reached from this class.
            when(startMode) {
                VideoStartMode.BEGIN_TO_RENDER -> {
                    videoEvents?.sessionStart(
                        backgroundDuration = backgroundDuration
                    )
                    videoEvents?.duration(videoDuration)
                    startSessionAndTimer()
                }
                else -> {
                    DebugLog.i(
                        "CylalixTracker",
                        "startTimerWithHeartbeat(): Starting heartbeat only, videoEvents.sessionStart() will be called later"
                    )
                }
            }
        }
    }

    override fun onUnregisterAllFriendlyObstruction(id: Int) {
        if (videoViewId != null && id == videoViewId){
            removeAllFriendlyObstructions()
        }
    }

    override fun onUnregisterFriendlyObstruction(id: Int, friendlyObstruction: FriendlyObstruction) {
        if (videoViewId != null && id == videoViewId){
            removeFriendlyObstruction(friendlyObstruction)
        }
    }

    /**
     * A click-through for this view is reported as UserInteraction.CLICK.
     */
    override fun onVideoClickThrough(id: Int) {
        if (videoViewId != null && id == videoViewId){
            onUserInteraction(UserInteraction.CLICK)
        }
    }

    override fun onVideoStateChanged(id: Int, newState: AdVideoState) {
        if (videoViewId != null && id == videoViewId) {
            // Goes through processPlayerState, so the queueing and repeat filtering still apply.
            onPlayerStateChange(generatePlayerStateFromAdViewState(newState))
        }
    }

    override fun onVideoViewChanged(id: Int, view: AdVideoView?) {
        if (videoViewId != null && id == videoViewId) {
            // A null view only clears the reference. A new view is registered, but
            // videoViewRegistered is not changed.
            if (view != videoView) {
                videoView = view
                videoView?.let {
                    registerVideoView(it)
                }
            }
        }
    }

    /**
     * Clears the local list and the session's list together.
     */
    internal fun removeAllFriendlyObstructions() {
        this.friendlyObstructions.clear()
        this.adSession?.removeAllFriendlyObstructions()
    }

    internal fun removeFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        // Only obstructions tracked locally are removed from adSession.
        if (friendlyObstructions.contains(friendlyObstruction)) {
            friendlyObstructions.remove(friendlyObstruction)
            adSession?.removeFriendlyObstruction(friendlyObstruction.view)
        }
    }
}
