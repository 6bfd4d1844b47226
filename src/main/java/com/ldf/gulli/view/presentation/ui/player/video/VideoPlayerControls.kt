/*
 * Builds and drives the video player's overlay controls: the play-state button, the seekbar with
 * its time labels, the seek, next, picture-in-picture and suggestion buttons, and the ad banner.
 * The host configures it through the chained with* methods, then calls play, playAd, pause, stop
 * and ended as playback changes. Each of these routes through the private state setter, which
 * picks the state icon and the ad banner before recording currentState. showControls and
 * hideControls share the controlsVisible flag with the tap handlers and the dismiss timer. User
 * actions go back to the host as PlayerAction values through actionsListener.
 */
package com.ldf.gulli.view.presentation.ui.player.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color.WHITE
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.view.isVisible

import app.ext2.addListeners
import app.ext2.clearAndHide
import app.ext2.isRunningOnCar
import app.ext2.load
import app.ext2.startAndShow
import app.player.ads.SwitchingDelegate
import app.player2.AdCountdownRunnable
import app.player2.ControlsClickListener
import app.player2.GestureHandler
import app.player2.GestureListener
import app.player2.PlaybackState
import app.player2.PlaybackState.BUFFERING
import app.player2.PlaybackState.ENDED
import app.player2.PlaybackState.PAUSED
import app.player2.PlaybackState.PLAYING
import app.player2.PlaybackState.PLAYING_AD
import app.player2.ScaleMode
import app.player2.SeekChangeListener
import app.player2.SeekTouchListener
import app.playback.DispatchRunnable
import androidx.appcompat.content.res.AppCompatResources
import app.ui.getScreenWidth
import app.ui.gone
import app.ui.invisible
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf

import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoPlayerControls @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), GestureListener {

    @JvmField val binding: VideoPlayerControlsBinding =
        VideoPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null when the view is built on a thread with no Looper; every post and remove on it then
     * does nothing through the safe call.
     */
    private val dismissHandler =
        if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
    private val dismissRunnable = DispatchRunnable(this, 19)
    @JvmField val adsDurationHandler =
        if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
    private val adsDurationRunnable = AdCountdownRunnable(context, this)
    /**
     * Starts false, so the first show or hide call must be showControls; the relative offsets in
     * showControls and hideControls rely on the two calls alternating.
     */
    private var controlsVisible = false
    private var dismissingAdControls = false
    var currentState: PlaybackState = BUFFERING
    private var seekbarVisible = true
    private var premium = false
    var currentSeekbarValue: Float = -1f
    private var title = ""
    private var seekButtonsVisible = true
    @JvmField var actionsListener: Function1<Any?, Any?>? = null
    var seekbarListener: Function2<Any?, Any?, Any?>? = null
    var releaseSeekbarListener: Function1<Any?, Any?>? = null
    private var touchHandler: GestureHandler? = null
    private var adsJob: Job? = null
    private var pipMode = false
    private var suggestionCount = 0
    /**
     * Reset to ZERO by play().
     */
    @JvmField var adElapsedTime = ZERO
    /**
     * Set by playAd and reset by play(), so a non-ZERO value means an ad slot is in progress;
     * resumeActivity uses this to restart the countdown.
     */
    @JvmField var currentAdSlotDuration = ZERO
    @JvmField var subtitlesEnabled = false
    var stopButtonVisible = false
    /**
     * Defaults to 10 seconds; the value is sent with each FastForward and FastRewind action.
     */
    private var fastSeekDistanceMs = 10_000L

    init {
        // Sets a 0 to 1 range before any duration is known.
        resetSeekbar()
        binding.seekbar.addOnChangeListener(SeekChangeListener(this))
        binding.seekbar.addOnSliderTouchListener(SeekTouchListener(this))
        binding.seekbar.setLabelFormatter(SwitchingDelegate(this, 15))
        binding.btnState.setOnClickListener(ControlsClickListener(this, 9))
        binding.btnSubtitles.setOnClickListener(ControlsClickListener(this, 0))
        binding.btnClose.setOnClickListener(ControlsClickListener(this, 1))
        binding.btnCloseAds.setOnClickListener(ControlsClickListener(this, 2))
        binding.btnNext.setOnClickListener(ControlsClickListener(this, 3))
        binding.btnForward.setOnClickListener(ControlsClickListener(this, 4))
        binding.btnRewind.setOnClickListener(ControlsClickListener(this, 5))
        binding.firstSuggestion.setOnClickListener(ControlsClickListener(this, 6))
        binding.secondSuggestion.setOnClickListener(ControlsClickListener(this, 7))
        binding.thirdSuggestion.setOnClickListener(ControlsClickListener(this, 8))
        binding.btnPip.setOnClickListener(ControlsClickListener(this, 10))
        // The state and seek buttons stay disabled until the first showControls enables them, so
        // taps on the hidden panel do nothing.
        binding.btnState.disable()
        binding.btnRewind.disable()
        binding.btnForward.disable()
        // On a car the picture-in-picture button is hidden here; play() and ended() also check for
        // a car before touching it.
        binding.btnPip.isVisible = !context.isRunningOnCar()
    }

    fun isSeekBarPressed() = binding.seekbar.isPressed

    /**
     * Only true changes anything here; the later icon choices read premium through the get*Button
     * helpers on each state change.
     */
    fun isPremium(premium: Boolean) = apply {
        this.premium = premium
        if (premium) {
            binding.btnNext.setAnimation(R.raw.button_next_premium)
            binding.btnState.setImageResource(R.drawable.ic_button_pause_premium)
        }
    }

    private fun getEmptyButton() =
        if (premium) R.drawable.ic_button_empty_premium else R.drawable.ic_button_empty

    private fun getStopButton() =
        if (premium) R.drawable.ic_button_stop_premium else R.drawable.ic_button_stop

    private fun getRestartButton() =
        if (premium) R.drawable.ic_button_restart_premium else R.drawable.ic_button_restart

    private fun getPlayButton() =
        if (premium) R.drawable.ic_button_play_premium else R.drawable.ic_button_play

    private fun getPauseButton() =
        if (premium) R.drawable.ic_button_pause_premium else R.drawable.ic_button_pause

    /**
     * currentState is assigned only after the icon is picked, so the callee sees the previous
     * state during this call. Its JVM name differs from the currentState property's setter.
     */
    @JvmName("applyCurrentState")
    private fun setCurrentState(state: PlaybackState) {
        binding.bufferProgress.visibleIf(state == BUFFERING)
        refreshAdsState(state == PLAYING_AD)
        binding.btnState.setImageResource(
            when (state) {
                BUFFERING -> getEmptyButton()
                PLAYING -> if (stopButtonVisible) {
                    getStopButton()
                } else {
                    getPauseButton()
                }
                PAUSED -> getPlayButton()
                ENDED -> getRestartButton()
                PLAYING_AD -> {
                    hideControls()
                    getPauseButton()
                }
            }
        )
        currentState = state
    }

    fun enableSubtitles() {
        subtitlesEnabled = true
        binding.btnSubtitles.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.player_subtitles))
        // Nothing here sets subtitlesEnabled back to false.
        binding.btnSubtitles.setUniColorBackground(WHITE)
    }

    fun withSubtitlesButton(showButton: Boolean): VideoPlayerControls {
        binding.btnSubtitles.visibleIf(showButton)
        return this
    }

    fun withSeekbar(visible: Boolean) = apply {
        this.seekbarVisible = visible
        if (!visible) {
            // Hides the views now; play() also checks seekbarVisible before showing them again.
            hideSeekbarViews()
        }
    }

    fun withSeekbarListener(listener: Function2<Any?, Any?, Any?>, releaseSeekBar: Function1<Any?, Any?>) = apply {
        this.seekbarListener = listener
        this.releaseSeekbarListener = releaseSeekBar
    }

    fun withStopButton(stopButton: Boolean) = apply {
        this.stopButtonVisible = stopButton
    }

    fun withSeekButtons(visible: Boolean) = apply {
        this.seekButtonsVisible = visible
        // play() checks seekButtonsVisible, and onDoubleTap checks it too, so a false value also
        // turns off double-tap seeking.
        if (!visible) {
            binding.btnForward.gone()
            binding.btnRewind.gone()
        }
    }

    fun withFastSeekDistance(distanceInMs: Long) = apply {
        this.fastSeekDistanceMs = distanceInMs
    }

    fun setTitle(title: String) {
        this.title = title
        binding.tvEpisodeInfo.text = title
    }

    fun withActionsListener(listener: Function1<Any?, Any?>) = apply {
        actionsListener = listener
    }

    fun setActivity(activity: Context) = apply {
        touchHandler = GestureHandler(activity, this)
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progressInMs: Long, remainingTimeInMs: Long) {
        // A progress tick means the ad is over, so the ad banner is hidden as soon as one arrives
        // while it is showing.
        if (binding.adsInfo.visibility == VISIBLE) {
            refreshAdsState(playingAd = false)
        }
        // While the user drags the seekbar, ticks do not move its thumb, so the drag is not
        // overwritten.
        if (!isSeekBarPressed()) {
            binding.seekbar.value = progressInMs.toFloat()
        }
        binding.tvElapsedTime.text = formatDuration(progressInMs)
        // Example: remainingTimeInMs 65_000 gives "-01:05".
        binding.tvRemainingTime.text = "-" + formatDuration(remainingTimeInMs)
    }

    fun setDuration(durationInMs: Long) {
        // A zero or negative duration gives a range of 0 to 1, so the range from 0 always has
        // width.
        binding.seekbar.valueTo =
            if (durationInMs <= 0) 1f
            else durationInMs.toFloat()
    }

    fun play() {
        // The state is set first so that prepareForLoading sees PLAYING and leaves the controls
        // shown.
        setCurrentState(PLAYING)
        adsDurationHandler?.removeCallbacks(adsDurationRunnable)
        currentAdSlotDuration = ZERO
        adElapsedTime = ZERO
        // prepareForLoading also clears the next-button animation from an earlier end screen and
        // starts the loader; clearAndHide below stops it again.
        prepareForLoading()
        // Re-applies the stored title, which ended() has cleared to empty.
        setTitle(title)
        // Posts the auto-hide only if the controls are currently shown, since
        // postDelayedPanelDismiss checks controlsVisible.
        postDelayedPanelDismiss()
        binding.loader.clearAndHide()
        if (seekbarVisible) {
            binding.seekbar.visible()
            binding.tvRemainingTime.visible()
            binding.tvElapsedTime.visible()
        }
        if (seekButtonsVisible) {
            binding.btnForward.visible()
            binding.btnRewind.visible()
        }
        if (!context.isRunningOnCar()) {
            binding.btnPip.visible()
        }
    }

    fun playAd(duration: Int) {
        currentAdSlotDuration = duration
        setCurrentState(PLAYING_AD)
        adsDurationHandler?.removeCallbacks(adsDurationRunnable)
        // The countdown first runs one second after the ad starts. Removing any pending post first
        // keeps only one pending post of it.
        adsDurationHandler?.postDelayed(adsDurationRunnable, 1000L)
        binding.loader.clearAndHide()
    }

    fun bindSuggestions(activity: VideoPlayerActivity, images: List<String>) {
        // Stores the full list size, but only indexes 0 to 2 are loaded; ended() uses the count to
        // show up to three suggestion views.
        suggestionCount = images.size
        images.forEachIndexed { index, suggestion ->
            when (index) {
                0 -> binding.firstSuggestion.load(activity, suggestion, 10)
                1 -> binding.secondSuggestion.load(activity, suggestion, 10)
                2 -> binding.thirdSuggestion.load(activity, suggestion, 10)
                else -> {}
            }
        }
    }

    fun ended(showNextButton: Boolean) {
        setCurrentState(ENDED)
        cancelPanelDismiss()
        hideSeekbarViews()
        binding.btnForward.gone()
        binding.btnRewind.gone()
        if (!context.isRunningOnCar()) {
            binding.btnPip.gone()
        }
        // Clears the stored title, so the next play() shows an empty title unless setTitle is
        // called first.
        title = ""
        // In picture-in-picture mode the end panel is not animated in.
        if (!controlsVisible && !pipMode) {
            showControls(400L)
        }
        if (showNextButton) {
            binding.btnNext.visible()
            binding.btnNext.playAnimation()
            // Runs when the next-button animation finishes. The state is checked at that moment,
            // so the suggestions are hidden only if no other call has changed the state. The state
            // moves to BUFFERING unless playback has already restarted, and then AutoplayNext is
            // sent either way.
            binding.btnNext.addListeners(onEnd = {
                if (currentState == ENDED) {
                    binding.firstSuggestion.gone()
                    binding.secondSuggestion.gone()
                    binding.thirdSuggestion.gone()
                    prepareForLoading()
                    hideControls()
                }
                if (currentState != PLAYING) {
                    setCurrentState(BUFFERING)
                }
                actionsListener?.invoke(PlayerAction.AutoplayNext)
            })
        } else {
            // Example: with two images, the first and second suggestions show and the third stays
            // gone.
            binding.firstSuggestion.visibleIf(suggestionCount > 0)
            binding.secondSuggestion.visibleIf(suggestionCount > 1)
            binding.thirdSuggestion.visibleIf(suggestionCount > 2)
        }
    }

    fun pause() {
        setCurrentState(PAUSED)
        // While paused the auto-hide timer is cancelled, so the controls stay on screen.
        cancelPanelDismiss()
    }

    fun stop() {
        setCurrentState(PAUSED)
        showControls(400L)
    }

    fun prepareForLoading() {
        // Removing the listeners first stops a pending onEnd callback from ended() from firing
        // after a new load begins.
        binding.btnNext.removeAllAnimatorListeners()
        binding.btnNext.cancelAnimation()
        binding.btnNext.gone()
        if (currentState != PLAYING) {
            // A zero duration hides the panel at once, except while playing, where play() wants it
            // kept.
            hideControls(0L)
        }
        binding.loader.startAndShow()
    }

    fun resetSeekbar() {
        // The value is set to 0 before the range is reset, so it lies inside the new 0 to 1 range.
        binding.seekbar.value = 0f
        binding.seekbar.valueFrom = 0f
        binding.seekbar.valueTo = 1f
    }

    fun refreshAdsState(playingAd: Boolean) {
        if (playingAd || !dismissingAdControls) {
            // Cancels any earlier update that has not run yet, so only the latest banner
            // visibility is applied, on the main thread.
            adsJob?.cancel()
            adsJob = CoroutineScope(Dispatchers.Main).launch {
                binding.adsInfo.visibleIf(playingAd)
            }
        }
    }

    fun postDelayedPanelDismiss() {
        // The auto-hide is scheduled only while the panel is shown, playback is running and the
        // seekbar is not held. It runs after 4 seconds.
        if (controlsVisible
            && currentState == PLAYING
            && !isSeekBarPressed()
        ) {
            dismissHandler?.postDelayed(dismissRunnable, 4000L)
        }
    }

    fun cancelPanelDismiss() {
        dismissHandler?.removeCallbacks(dismissRunnable)
    }

    private fun hideSeekbarViews() {
        binding.seekbar.gone()
        binding.tvRemainingTime.gone()
        binding.tvElapsedTime.gone()
    }

    fun hideControls(duration: Long = 400L) {
        // The guard keeps every hide paired with an earlier show. The moves are relative
        // (translationYBy, translationXBy), so the views return to where showControls found them.
        if (controlsVisible) {
            controlsVisible = false
            cancelPanelDismiss()
            val interpolator = AnticipateOvershootInterpolator()
            binding.overlay
                .animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            // The header moves up and the seekbar and time labels move down by 100 each, mirroring
            // the offsets in showControls.
            binding.controlsHeader
                .animate()
                .translationYBy((-100f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.seekbar
                .animate()
                .translationYBy(100f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.tvRemainingTime
                .animate()
                .translationYBy(100f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.tvElapsedTime
                .animate()
                .translationYBy(100f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.btnForward
                .animate()
                .alpha(0f)
                .translationXBy((-48f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.btnRewind
                .animate()
                .alpha(0f)
                .translationXBy(48f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.buttons
                .animate()
                .alpha(0f)
                .scaleX(0.6f)
                .scaleY(0.6f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            // Disabling after the fade means taps on the invisible buttons are ignored until
            // showControls enables them.
            binding.btnState.disable()
            binding.btnRewind.disable()
            binding.btnForward.disable()
        }
    }

    /**
     * Returns false when no GestureHandler has been created, which happens until setActivity is
     * called.
     */
    fun onMotionEvent(event: MotionEvent) = touchHandler?.handleTouchEvents(event) ?: false

    override fun onSingleTap(event: MotionEvent) {
        // A tap on the end panel does not hide it; otherwise a tap toggles the panel. It never
        // opens during an ad, while buffering or in picture-in-picture mode.
        if (controlsVisible && currentState != ENDED) {
            hideControls()
            cancelPanelDismiss()
        } else if (currentState != PLAYING_AD && currentState != BUFFERING && !controlsVisible && !pipMode) {
            showControls(400L)
            postDelayedPanelDismiss()
        }
    }

    override fun onDoubleTap(event: MotionEvent) {
        if (currentState != PLAYING_AD && seekButtonsVisible) {
            // Example: on a screen 1080 wide, a tap at x = 500 is below 540 and rewinds.
            if (event.x < context.getScreenWidth() / 2) {
                rewind()
            } else {
                fastForward()
            }
        }
    }

    fun rewind() {
        // The seek buttons are shown for the length of the animation and made invisible when it
        // ends, so a double tap shows them even when the panel is hidden.
        binding.btnRewind.addListeners(
            onEnd = {
                binding.btnForward.invisible()
                binding.btnRewind.invisible()
            },
            onStart = {
                binding.btnForward.visible()
                binding.btnRewind.visible()
            }
        )
        // The action is sent before the animation starts, so the seek does not wait for the
        // animation.
        actionsListener?.invoke(PlayerAction.FastRewind(fastSeekDistanceMs))
        binding.btnRewind.playAnimation()
    }

    fun fastForward() {
        binding.btnForward.addListeners(
            onEnd = {
                binding.btnForward.invisible()
                binding.btnRewind.invisible()
            },
            onStart = {
                binding.btnForward.visible()
                binding.btnRewind.visible()
            }
        )
        actionsListener?.invoke(PlayerAction.FastForward(fastSeekDistanceMs))
        binding.btnForward.playAnimation()
    }

    override fun onScale(state: ScaleMode) {
        actionsListener?.invoke(PlayerAction.Scale(state))
    }

    fun showControls(duration: Long) {
        // Mirrors hideControls: the same views fade in, and the offsets are reversed so each view
        // returns to its place.
        if (!controlsVisible) {
            controlsVisible = true
            val interpolator = OvershootInterpolator()
            binding.overlay
                .animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.controlsHeader
                .animate()
                .translationYBy(100f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.seekbar
                .animate()
                .translationYBy((-100f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.tvRemainingTime
                .animate()
                .translationYBy((-100f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.tvElapsedTime
                .animate()
                .translationYBy((-100f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.btnForward
                .animate()
                .alpha(1f)
                .translationXBy(48f.toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.btnRewind
                .animate()
                .alpha(1f)
                .translationXBy((-48f).toPx)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.buttons
                .animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .start()
            binding.btnState.enable()
            binding.btnRewind.enable()
            binding.btnForward.enable()
        }
    }

    fun enablePipMode() {
        pipMode = true
        // pipMode also blocks showControls from single taps and from ended().
        binding.root.invisible()
    }

    fun disablePipMode() {
        pipMode = false
        binding.root.visible()
    }

    fun resumeActivity() {
        // Restarts the ad countdown only while an ad slot is set; pauseActivity stopped it.
        if (currentAdSlotDuration != ZERO) {
            adsDurationHandler?.removeCallbacks(adsDurationRunnable)
            adsDurationHandler?.postDelayed(adsDurationRunnable, 1000L)
        }
        if (currentState == PAUSED) {
            // Uses a slower 800 animation than the usual 400 when coming back to a paused video.
            showControls(800L)
        }
    }

    fun pauseActivity() {
        adsDurationHandler?.removeCallbacks(adsDurationRunnable)
    }

    sealed class PlayerAction {
        data class Scale(val type: ScaleMode) : PlayerAction()
        data class FastForward(val distanceInMs: Long) : PlayerAction()
        data class FastRewind(val distanceInMs: Long) : PlayerAction()
        data class OpenSuggestion(val suggestionIndex: Int) : PlayerAction()
        data class ToggleSubtitles(val enabled: Boolean) : PlayerAction()
        // Close comes from the close buttons and from the stop icon shown for live content.
        object Close : PlayerAction()
        // The next episode: the next button or the end of its countdown animation.
        object AutoplayNext : PlayerAction()
        object PictureInPicture : PlayerAction()
        object PlayPause : PlayerAction()
    }

    companion object {
        const val ZERO = 0

        /**
         * The state button: with the stop icon shown (live content while playing) the tap closes
         * the player; otherwise it toggles play and pause, or restarts an ended video.
         */
        @JvmStatic
        fun handleStateClick(controls: VideoPlayerControls) {
            if (controls.stopButtonVisible && controls.currentState == PLAYING) {
                controls.actionsListener?.invoke(PlayerAction.Close)
            } else {
                controls.actionsListener?.invoke(PlayerAction.PlayPause)
            }
        }

        /**
         * Example: 3_725_000 ms gives "1:02:05"; 65_000 ms gives "01:05". The hour field appears
         * only from one hour up. The seekbar's label formatter uses it too.
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            // Example: 3_725_000 ms gives 3725 s, so seconds = 5, minutes = 62 % 60 = 2, hours =
            // 1.
            val seconds = (millis / 1_000) % 60
            val minutes = (millis / 1_000 / 60) % 60
            // Hours are not wrapped, so 100 hours prints as "100:00:00".
            val hours = millis / 1_000 / 3600
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}

// Makes the view respond to touches again
private fun View.enable() {
    isEnabled = true
    isClickable = true
}

// Stops the view from responding to touches
private fun View.disable() {
    isEnabled = false
    isClickable = false
}
