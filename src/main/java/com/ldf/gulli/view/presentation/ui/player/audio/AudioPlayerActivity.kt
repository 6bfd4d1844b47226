/*
 * Runs a full-screen audio player screen that follows a shared music service connection. It
 * observes the current song, the playback state, the position and the car connection, and redraws
 * the artwork, titles, gradient, play/pause icon and seekbar from them. Taps and seekbar releases
 * go back to the service through whenReady calls. isReady and stopRequested are set by the
 * playback state observer and decide what the state button does. Positive progress is saved in
 * seconds through the view model when the controls reset or the screen finishes.
 */
package com.ldf.gulli.view.presentation.ui.player.audio

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.batch.android.Batch
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ActivityAudioPlayerBinding
import com.ldf.solrevex.view.domain.model.GradientColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.metadata.isAdMedia
import app.analytics4.PianoAnalytics
import app.analytics4.PlayerTracker
import audioplayer.BaseActivity
import app.browser.PlaybackProgressViewModel
import app.browser.getDuration
import app.browser.getEndColor
import app.browser.getEpisodeName
import app.browser.getEpisodeNumber
import app.browser.getProgramTitle
import app.browser.getStartColor
import app.ext2.isRunningOnCar
import app.ext2.load
import app.logging.loge
import app.lanviren.LanviRen
import app.ui.gone

@AndroidEntryPoint
class AudioPlayerActivity : BaseActivity<ActivityAudioPlayerBinding>(ActivityAudioPlayerBinding::inflate),
    View.OnClickListener {

    /**
     * Last playback position in milliseconds from mediaPosition. bindMedia sets it back to zero,
     * and only values above zero are saved as progress.
     */
    private var currentProgress = 0L
    /**
     * Metadata last bound by bindMedia. Position updates redraw the seekbar only while it is
     * non-null, and saving progress passes it to the view model.
     */
    internal var currentMedia: MediaMetadataCompat? = null


    /**
     * Runs on every position update. It clamps the position into the duration, sets the slider
     * range, writes the elapsed and remaining labels, and attaches the listeners.
     */
    private fun MediaMetadataCompat.initSeekbar(currentPosition: Long?) {
        with(binding) {
            val episodeDuration = getDuration()

            loge("initSeekbar", "currentPosition = $currentPosition -- episodeDuration = $episodeDuration")

            // Unless the media is an ad, currentPosition must be non-null or the `!!` throws. With
            // a duration of 180000 and a position of 200000, the position becomes 180000. With a
            // duration of 0 it becomes 1, which matches the range end set below.
            val position = when {
                // Ads always start the seekbar at zero
                isAdMedia() -> 0L

                currentPosition!! > getDuration() -> when (getDuration()) {
                    0L -> 1L
                    else -> getDuration()
                }

                else -> currentPosition
            }
            seekbar.value = position.toFloat()

            seekbar.valueFrom = 0f
            // A zero duration gives a 0..1 range, so the start and end of the range never match.
            seekbar.valueTo = when (getDuration()) {
                0L -> 1f
                else -> getDuration().toFloat()
            }

            tvElapsedTime.text = formatTime(position)
            // With a duration of 180000 and a position of 60000, the remaining time is 120000,
            // which shows as 02:00.
            val remainingTime = getDuration() - position
            tvRemainingTime.text = getString(R.string.remaining_time, formatTime(remainingTime))

            // While the user drags, only the elapsed label follows the thumb. The player moves
            // only on release.
            seekbar.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    tvElapsedTime.text = formatTime(value.toLong())
                }
            }
            // Returns false so the slider still handles the touch and moves its thumb.
            seekbar.setOnTouchListener { _, event ->
                // Seek the player once the user releases the thumb
                if (event.action == MotionEvent.ACTION_UP) {
                    val seekPosition = binding.seekbar.value.toLong()
                    LanviRen.get().musicServiceConnection.whenReady { seekTo(seekPosition) }
                }
                false
            }
            seekbar.setLabelFormatter { value -> formatTime(value.toLong()) }
        }
    }

    /**
     * Clears the progress, stores the metadata, and fills the artwork, gradient and texts from it.
     * The seekbar always starts at zero for newly bound media. With null metadata the seekbar is
     * left as it was.
     */
    private fun bindMedia(
        mediaDescription: MediaMetadataCompat?,
    ) = with(binding) {
        currentProgress = 0L
        currentMedia = mediaDescription
        image.load(
            this@AudioPlayerActivity,
            mediaDescription?.description?.iconUri.toString(),
            10
        )
        rootPlayer.setGradientColors(
            Color.parseColor(mediaDescription.getStartColor()),
            Color.parseColor(mediaDescription.getEndColor()),
        )
        tvProgramTitle.text = mediaDescription.getProgramTitle()
        tvEpisodeNumber.text =
            getString(R.string.episode_number, mediaDescription.getEpisodeNumber())
        tvEpisodeTitle.text = mediaDescription.getEpisodeName()
        lifecycleScope.launch(Dispatchers.Main) {
            // Selected text views scroll their titles
            tvProgramTitle.isSelected = true
            tvEpisodeTitle.isSelected = true
        }
        mediaDescription?.initSeekbar(currentProgress)
        // Makes the expression body return Unit instead of the nullable result of the safe call.
        Unit
    }


    private val viewModel: PlaybackProgressViewModel by viewModels()

    /**
     * Copies each position update. It stays -1 until the first update arrives.
     */
    internal var lastSeekPosition = -1L

    @Inject
    lateinit var mediametrieManager: PlayerTracker

    @Inject
    lateinit var pianoAnalytics: PianoAnalytics

    /**
     * True while the state is playing or buffering and false when it is paused. The state button
     * pauses when it is true and plays otherwise.
     */
    private var isReady = false
    /**
     * Set when the service reports that playback stopped. The next tap on the state button then
     * resets the controls and plays instead of toggling.
     */
    private var stopRequested = false


    /**
     * Saves positive progress as whole seconds off the main thread, so 95500 ms is saved as 95. It
     * then re-enables the seekbar, stops and hides the next-button animation, and shows the pause
     * icon ahead of playback.
     */
    private fun resetControls() = with(binding) {
        if (currentProgress > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.updateMediaProgress(currentMedia, currentProgress.toInt() / 1000)
            }
        }
        seekbar.isEnabled = true
        btnNext.removeAllAnimatorListeners()
        btnNext.cancelAnimation()
        binding.btnNext.gone()
        binding.btnState.setImageResource(if (sessionManager.isPremium) R.drawable.ic_pause_not_circled else R.drawable.ic_pause_circled)
    }

    /**
     * Saves progress the same way as resetControls, stops the service and the tracker, and sets
     * the slide-out transition. It also turns in-app messages back on, since onCreate turned them
     * off.
     */
    override fun finish() {
        if (currentProgress > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.updateMediaProgress(currentMedia, currentProgress.toInt() / 1000)
            }
        }
        LanviRen.get().musicServiceConnection.whenReady { stop() }
        mediametrieManager.stop()
        overridePendingTransition(R.anim.no_enter, R.anim.slide_out_bottom)
        Batch.Messaging.setDoNotDisturbEnabled(false)
        super.finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnClose -> finish()
            R.id.btnState -> {
                if (stopRequested) {
                    resetControls()
                    LanviRen.get().musicServiceConnection.whenReady { play() }
                    stopRequested = false
                } else {
                    // Toggle between play and pause
                    LanviRen.get().musicServiceConnection.whenReady {
                        if (this@AudioPlayerActivity.isReady) pause() else play()
                    }
                }
            }

            R.id.btnNext -> {
                resetControls()
                LanviRen.get().musicServiceConnection.whenReady { skipToNext() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate so it applies to this launch.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_exit)
        super.onCreate(savedInstanceState)

        enableFullScreen()
        // Padding keeps the content clear of the status bar at the top and the navigation bar at
        // the bottom.
        requireInsets { insets ->
            // The system bar insets hold the status bar's top and the navigation bar's bottom.
            val v = binding.root
            v.updatePadding(top = insets.top)
            v.updatePadding(bottom = insets.bottom)
        }

        // On Android 13 and later the typed getter is used, and the deprecated one on older
        // versions. colors is null when the intent has no extra.
        val colors =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARG_COLORS, GradientColors::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<GradientColors>(ARG_COLORS)
            }

        // Shows the program gradient before any metadata arrives. bindMedia later replaces it with
        // the colors of the media.
        if (colors != null) {
            binding.rootPlayer.setGradientColors(
                Color.parseColor(colors.startColor),
                Color.parseColor(colors.endColor),
            )
        }

        // The observers use this activity as their lifecycle owner, so they are only active while
        // it is started.
        LanviRen.get().musicServiceConnection.whenReady {
            curPlayingSong.observe(this@AudioPlayerActivity, onNowPlayingChange)
            playbackState.observe(this@AudioPlayerActivity, onMediaChange)
            mediaPosition.observe(this@AudioPlayerActivity, onProgressChange)
            carConnected.observe(this@AudioPlayerActivity, onCarConnect)
        }

        binding.btnClose.setOnClickListener(this)
        binding.btnState.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        // Premium sessions use the non-circled icons and a Lottie animation on the next button.
        if (sessionManager.isPremium) {
            binding.btnNext.setAnimation(R.raw.lottie_die)
            binding.btnState.setImageResource(R.drawable.ic_pause_not_circled)
        }

        Batch.Messaging.setDoNotDisturbEnabled(true)
    }


    /**
     * On a car display the player is paused whenever this screen leaves the foreground.
     */
    override fun onPause() {
        // Playback stops when the player leaves the foreground on a car display
        if (isRunningOnCar()) {
            LanviRen.get().musicServiceConnection.whenReady { pause() }
        }
        super.onPause()
    }

    private val onNowPlayingChange = Observer<MediaMetadataCompat?> { metadata ->
        bindMedia(metadata)
    }

    /**
     * The right arch is shown only when car is true, so a null value counts as not connected. The
     * content width is set to match constraints in every case.
     */
    private val onCarConnect = Observer<Boolean?> { car ->
        with(binding) {
            content.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            rightArch.isVisible = car == true
        }
    }

    /**
     * Paused shows the play icon, while playing or buffering shows the pause icon. Stopped only
     * raises stopRequested and leaves the icon as it is. An error shows the play icon but leaves
     * isReady unchanged.
     */
    private val onMediaChange = Observer<PlaybackStateCompat?> { state ->
        when (state?.state) {
            STATE_PAUSED, STATE_PLAYING, STATE_BUFFERING -> {
                val isPaused = state?.state == STATE_PAUSED
                binding.btnState.setImageResource(
                    if (isPaused)
                        if (sessionManager.isPremium) R.drawable.ic_play_not_circled else R.drawable.ic_play_circled
                    else
                        if (sessionManager.isPremium) R.drawable.ic_pause_not_circled else R.drawable.ic_pause_circled
                )
                isReady = !isPaused
                binding.btnNext.gone()
            }

            STATE_STOPPED -> {
                stopRequested = true
            }

            STATE_ERROR -> {
                binding.btnState.setImageResource(if (sessionManager.isPremium) R.drawable.ic_play_not_circled else R.drawable.ic_play_circled)
            }

            else -> Unit
        }
    }

    /**
     * Stores the position for saving and redraws the seekbar around it.
     */
    private val onProgressChange = Observer<Long> { position ->
        currentProgress = position
        lastSeekPosition = position
        currentMedia?.initSeekbar(position)
    }

    /**
     * For example, 3725000 gives 1:02:05 and 65000 gives 01:05. Hours are not padded and have no
     * upper limit.
     */
    internal fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60))
        return if (hours > 0) String.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ) else String.format(
            "%02d:%02d",
            minutes,
            seconds
        )
    }

    companion object {
        /**
         * Intent extra key for the GradientColors parcelable that onCreate reads.
         */
        const val ARG_COLORS = "ARG_PROGRAM_COLORS"
    }
}
