/*
 * Plays a replay episode, a playlist or a live stream full screen, taking its content from the
 * static videoPlayerContent slot, which onCreate reads once and then clears. A
 * VideoPlayerController runs playback and calls back into the PlayerListener methods here. Those
 * callbacks update the controls view, report to two analytics trackers and save watch progress
 * through the view model every few ticks. The lifecycle overrides pause playback and save
 * progress, and they manage picture-in-picture. The flags stoppedInBackground and closedFromPip
 * decide whether leaving PiP ends the task or goes back to MainActivity.
 */
package com.ldf.gulli.view.presentation.ui.player.video

import app.analytics4.DrabeRaOrigin
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.PlayerTracker
import app.analytics4.VideoDestination
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Rational
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.batch.android.Batch
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ActivityVideoPlayerBinding
import com.ldf.gulli.view.domain.model.ContextualPlaylistContent
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.LivePlayerContent
import com.ldf.solrevex.view.domain.model.PlaylistContent
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import com.ldf.solrevex.view.domain.model.canPlayContent
import com.ldf.solrevex.view.domain.model.durationInMs
import com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController.PlayerState
import javax.inject.Inject
import app.billing.BatchManager
import app.billing.MediaType
import app.billing.PlaybackType
import app.billing.PreferenceStore
import app.player2.InjectableActivity
import app.player2.KillPipReceiver
import app.player2.LayoutChangeListener
import app.player2.PlayerDataObserver
import app.player2.PlayerEventHandler
import app.player2.PlayerListener
import app.player2.VideoPlayerViewModel
import toast.Toaster
import app.ext2.formatForTracking
import app.ext2.isRunningOnCar
import app.ui.gone
import app.ui.visible

class VideoPlayerActivity : InjectableActivity(), PlayerListener {

  companion object {
    /**
     * Handoff slot that the caller sets before starting this activity. If a later onCreate finds
     * it null, it shows an error and finishes.
     */
    var videoPlayerContent: Parcelable? = null
    /**
     * Action that killPipReceiver listens for through LocalBroadcastManager, and only while the
     * activity is in PiP mode.
     */
    const val BROADCAST_KILL_PIP = "BROADCAST_KILL_PIP"
  }

  @Inject
  lateinit var batchManager: BatchManager
  @Inject
  lateinit var mediametrieManager: PlayerTracker
  @Inject
  lateinit var pianoAnalytics: PianoAnalytics
  @Inject
  lateinit var preferenceManager: PreferenceStore
  @Inject
  lateinit var toaster: Toaster
  val viewModel by viewModels<VideoPlayerViewModel>()
  var episode: Episode? = null
  var relatedItems: List<Program>? = null
  var live: Live? = null
  lateinit var controls: VideoPlayerControls
  /**
   * Read only in onPlayerPlay: null reports playbackStart, and any other value reports
   * playbackResumed.
   */
  var lastPlayerState: PlayerState? = null
  /**
   * Set in onStop when not in PiP and cleared in onResume; a PiP exit that finds it true ends the
   * task.
   */
  var stoppedInBackground = false
  /**
   * Set when PiP expands back to full screen; it makes finish() clear the task and reopen
   * MainActivity.
   */
  var closedFromPip = false
  /**
   * Counts progress ticks since the last save; saveProgress does nothing while it is zero and
   * sends its value to updateMediaProgress.
   */
  private var progressSaveCounter = 0
  /**
   * Last reported position, clamped to the episode duration, and sent with every playback
   * analytics event.
   */
  var playbackPositionMs: Long = 0
  /**
   * One map shared by every pianoAnalytics call. updateAnalyticsParams overwrites its entries but
   * never removes any.
   */
  val analyticsParams = mutableMapOf<String, Any>()
  /**
   * Lazy because packageManager needs a ready Context. It needs both Android O or later and the
   * PiP system feature.
   */
  val isPipSupported by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
  }
  private val layoutChangeListener = LayoutChangeListener(this, 0)
  private val contentObserver = PlayerDataObserver(this, 0)
  private val adsObserver = PlayerDataObserver(this, 1)
  private val liveObserver = PlayerDataObserver(this, 2)
  /**
   * The same instance is registered on entering PiP and unregistered when leaving PiP or in
   * onDestroy.
   */
  private val killPipReceiver = KillPipReceiver(this)
  lateinit var playerHolder: VideoPlayerController
  /**
   * Never reset, so the VideoProgress Batch event fires at most once per activity, on the 180th
   * tick that passes the seek and ad guard.
   */
  private var progressTicks = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Suppresses Batch in-app messages while the player is open; onDestroy turns them back on.
    Batch.Messaging.setDoNotDisturbEnabled(true)
    hideSystemBars()
    enableFullScreen()

    val playerView = binding
      .playerView
    // Premium users get a controller built without ads.
    playerHolder = VideoPlayerController(
      activity = this,
      playerView = playerView,
      callbacks = this,
      withAds = !sessionManager
        .isPremium,
      adContainer = binding
        .adsContainer,
      pianoAnalyticsManager = pianoAnalytics
    )
    // The content type picks both the control set and the LiveData to observe. The init call that
    // follows loads the data those observers receive.
    if (videoPlayerContent != null) {
      val content = videoPlayerContent
      val isLive = content is LivePlayerContent
      when (isLive) {
        true -> {
          setupControls(isLive = true)
          viewModel.live.observe(this, liveObserver)
        }
        false -> {
          setupControls(isLive = false)
          viewModel.currentEpisode.observe(this, contentObserver)
        }
      }
      // Any other Parcelable sets up the replay controls but loads nothing.
      when (content) {
        is VideoPlayerContent -> viewModel.init(content)
        is ContextualPlaylistContent -> viewModel.initContextualPlaylist(content)
        is LivePlayerContent -> viewModel.initLive(content.live)
        is PlaylistContent -> viewModel.initPlaylist(content.url)
        else -> Unit
      }
      // Cleared so that a later creation does not replay stale content.
      videoPlayerContent = null
    } else {
      toaster.show(R.string.error_generic, 0)
      pianoAnalytics.error(getString(R.string.error_generic), analyticsParams)
      finish()
    }
    // Observed on both paths, including the one that has just called finish().
    viewModel.suggestions.observe(this, adsObserver)
    UpdateMediaProgressWorker.launch(this)
  }

  /**
   * The controls see the touch first; the default handler runs only if they do not consume it.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean =
    controls.onMotionEvent(event) || super.onTouchEvent(event)

  private fun setupControls(isLive: Boolean) {
    controls = binding
      .controls
    controls.setActivity(this)
    controls.isPremium(sessionManager.isPremium)
    // Live streams get no seekbar and no seek buttons. Each fast seek jumps 10000 ms.
    controls.withSeekbar(!isLive)
    controls.withSeekButtons(!isLive && !sessionManager.is36Profile)
    controls.withFastSeekDistance(10000L)
    // Dragging shows the position under the thumb; the release seeks the player there.
    controls.withSeekbarListener(
      { value, fromUser -> if (fromUser == true) onPlayerProgress((value as Float).toLong(), 0) },
      PlayerEventHandler(this, 0)
    )
    // Only live streams show a stop button.
    controls.withStopButton(isLive)
    // The controls' actions (close, stop, next, suggestions, subtitles, seek, scale, PiP).
    controls.withActionsListener(PlayerEventHandler(this, 1))
  }

  /**
   * The video surface stays hidden during the ad; onPlayerPlay makes it visible again.
   */
  override fun onPlayAd(durationInSeconds: Int) {
    binding.playerView.gone()
    controls.playAd(durationInSeconds)
  }

  override fun onPlayerPlay() {
    binding.playerView.visible()
    controls.play()
    // Mediametrie is set up again on every play, for whichever of live or episode is set. For a
    // replay it reads the position from the controller whenever asked.
    live?.let { mediametrieManager.initLive(it) }
    episode?.let {
      mediametrieManager.initReplay(it, positionCallback = { playerHolder.currentPosition.toLong() })
    }
    mediametrieManager.play()
    when (lastPlayerState) {
      null -> pianoAnalytics.playbackStart(playbackPositionMs, analyticsParams)
      else -> pianoAnalytics.playbackResumed(playbackPositionMs, analyticsParams)
    }
  }

  override fun onPlayerPause() {
    controls.pause()
    mediametrieManager.pause()
    pianoAnalytics.playbackPaused(playbackPositionMs, analyticsParams)
  }

  override fun onPlayerStop() {
    controls.stop()
    mediametrieManager.stop()
    pianoAnalytics.playbackStopped(playbackPositionMs, analyticsParams)
  }

  override fun onPlayerLoading() {
    pianoAnalytics.bufferStart(playbackPositionMs, analyticsParams)
  }

  @SuppressLint("SetTextI18n")
  override fun onPlayerProgress(progressValue: Long, remainingTime: Long) {
    // With no episode, as on live, the duration is 0 and the position is forced to 0. With a 60000
    // ms episode, a progress of 61500 becomes 60000.
    val durationMs = episode?.let { it.durationInMs.toLong() } ?: 0L
    playbackPositionMs = progressValue.coerceAtMost(durationMs)
    controls.setProgress(playbackPositionMs, remainingTime)
    // This early return stops both counters, so no save and no Batch tick happen while the user
    // drags or an ad plays.
    if (controls.isSeekBarPressed() || playerHolder.currentState is PlayerState.PlayingAd) return
    // This is a >= test. The first save comes on the 11th tick, then every 10th after saveProgress
    // resets the counter. If saveProgress returns early at a zero position, it is tried again on
    // each following tick until a save resets the counter.
    if (progressSaveCounter >= 10) saveProgress(immediate = false)
    progressSaveCounter++
    progressTicks++
    if (progressTicks == 180) {
      episode?.let {
        batchManager.trackEvent(
          BatchManager.BatchEvent.VideoProgress(
            contentName = it.program.name,
            type = PlaybackType.VIDEO,
            seasonNumber = it.season,
            episodeNumber = it.number
          )
        )
      }
    }
  }

  override fun onPlayerEnded() {
    saveProgress(true)
    // In PiP the next episode starts by itself; otherwise the controls show the end state and
    // whether a next episode exists.
    if (isInPipMode && viewModel.hasNextEpisode) viewModel.switchToNextEpisode()
    else controls.ended(viewModel.hasNextEpisode)
    mediametrieManager.stop()
    pianoAnalytics.playbackStopped(playbackPositionMs, analyticsParams)
    episode?.let {
      batchManager.trackEvent(
        BatchManager.BatchEvent.VideoEnded(
          programName = it.name,
          type = MediaType.VIDEO,
          seasonNumber = it.season,
          episodeNumber = it.number
        )
      )
    }
  }

  override fun onStop() {
    super.onStop()
    // Runs before the PiP check so the position is stored even when the task is about to be
    // removed.
    saveProgress(immediate = true)
    // A stop while in PiP ends the activity and its whole task.
    if (isInPipMode) {
      mediametrieManager.stop()
      finishAndRemoveTask()
      finishAffinity()
    } else {
      stoppedInBackground = true
    }
  }

  override fun finish() {
    saveProgress(immediate = true)
    mediametrieManager.stop()
    // After an expand from PiP, the task is removed and MainActivity is started fresh instead of
    // finishing normally.
    if (closedFromPip) {
      setResult(Activity.RESULT_CANCELED)
      finishAndRemoveTask()
      finishAffinity()
      startActivity(Intent(this, MainActivity::class.java))
    } else {
      super.finish()
    }
  }

  override fun onResume() {
    super.onResume()
    stoppedInBackground = false
    controls.resumeActivity()
    // On a car, an ad paused in onPause is resumed here.
    if (playerHolder.currentState is PlayerState.PlayingAd && isRunningOnCar()) playerHolder.playAdIfExist()
  }

  override fun onPause() {
    controls.pauseActivity()
    // In PiP the video keeps playing through onPause.
    if (!isInPipMode) playerHolder.pause()
    if (playerHolder.currentState is PlayerState.PlayingAd && isRunningOnCar()) playerHolder.pauseAdIfExist()
    super.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    playerHolder.release()
    // Also runs when the receiver was never registered; LocalBroadcastManager ignores unknown
    // receivers.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(killPipReceiver)
    Batch.Messaging.setDoNotDisturbEnabled(false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Setting the params when the window is attached lets auto-enter, on Android S and later, work
    // from the start. Failures are only printed.
    if (isPipSupported) {
      binding.playerView.addOnLayoutChangeListener(layoutChangeListener)
      buildPictureInPictureParams()?.let {
        try {
          setPictureInPictureParams(it)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    if (isPipSupported) {
      // The controls stay uninitialized when onCreate found no content, so they are checked first.
      if (::controls.isInitialized) controls.hideControls()
      enterPipIfPossible()
    }
  }

  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean,
    newConfig: Configuration,
  ) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    // The PiP window closed after the activity had stopped, so nothing is left to show and the
    // task ends.
    if (!isInPictureInPictureMode && stoppedInBackground) {
      finishAndRemoveTask()
      finishAffinity()
    } else {
      // Expanded back to full screen: the kill receiver is removed, and the closedFromPip flag
      // later sends finish() down its task-reset path.
      if (!isInPictureInPictureMode) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(killPipReceiver)
        controls.disablePipMode()
        closedFromPip = true
      } else {
        LocalBroadcastManager.getInstance(this).registerReceiver(killPipReceiver, IntentFilter(BROADCAST_KILL_PIP))
        controls.enablePipMode()
      }
    }
  }

  // Fills the analytics context with the current replay episode or live content
  fun updateAnalyticsParams(episode: Episode? = null, live: Live? = null) {
    // The episode wins if both are given; with both null the map is unchanged. For example,
    // av_full_content becomes formatted name + "_" + formatted title.
    val params = analyticsParams
    if (episode != null) {
      params["av_content_id"] = episode.mediaId
      params["av_show"] = episode.program.name.formatForTracking()
      params["av_show_id"] = episode.programId
      params["av_content"] = episode.title.formatForTracking()
      params["av_full_content"] =
        episode.name.formatForTracking() + "_" + episode.title.formatForTracking()
      params["av_show_season"] = episode.season
      params["av_episode"] = episode.number
      params["av_content_genre"] = arrayOf(episode.solrevexCategory.code.formatForTracking())
      // The duration is sent in milliseconds as a string.
      params["av_content_duration"] = episode.durationInMs.toString()
      params["av_content_type"] = if (episode.isPremium) "svod" else "video"
      params["av_language"] = "FR"
      params["av_channel"] = "Kidstream"
      params["av_broadcasting_type"] = "replay"
    } else if (live != null) {
      params["av_content_id"] = live.mediaId
      params["av_show"] = live.name.formatForTracking()
      params["av_content"] = live.title.formatForTracking()
      params["av_content_type"] = "video"
      params["av_language"] = "FR"
      params["av_channel"] = "Kidstream"
      params["av_broadcasting_type"] = "en_direct"
    }
  }

  /**
   * Uses whatever is in analyticsParams now, so updateAnalyticsParams must run first for content
   * fields to appear.
   */
  fun trackScreen(name: String) {
    pianoAnalytics.setProperties(
      PianoSetProperties(
        page = PianoAnalytics.ParcelableName.ParcelableNameCustom(name.formatForTracking()),
        pageChapter1 = VideoDestination,
        pageChapter2 = DrabeRaOrigin.SERIES_DETAILS,
        pageChapter3 = "video_player"
      )
    )
    pianoAnalytics.trackScreen(analyticsParams)
  }

  private fun saveProgress(immediate: Boolean) {
    // The two guards skip saving when there were no ticks since the last save or the position is
    // not yet positive.
    if (progressSaveCounter <= 0) return
    if (playerHolder.currentPosition.toInt() <= 0) return
    // Whole seconds by integer division: 95800 ms is stored as 95.
    val progress = playerHolder.currentPosition.toInt() / 1000
    val saving = viewModel.updateMediaProgress(progress, progressSaveCounter, reachedEnd = immediate)
    // Reset before finish() below; that finish calls saveProgress again, which then returns at the
    // first guard.
    progressSaveCounter = 0
    // Null when there is no current profile, and neither branch below runs.
    val episodeIsPlayable = sessionManager.currentProfile?.canPlayContent()
    // The worker uploads what is stored, so it is queued once the record is written.
    if (immediate || episodeIsPlayable == false) saving.invokeOnCompletion { UpdateMediaProgressWorker.launch(this) }
    // The profile can no longer play this content. Playback stops, and the caller gets result
    // 1002, or a toast appears in PiP, before the activity closes.
    if (episodeIsPlayable == false) {
      playerHolder.release()
      if (!isInPipMode) setResult(1002)
      else toaster.show(R.string.not_available_abo, 0)
      finish()
    }
  }

  private val isInPipMode: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode

  @TargetApi(Build.VERSION_CODES.S)
  fun buildPictureInPictureParams(): PictureInPictureParams? =
    if (isPipSupported) {
      val rect = Rect()
      // The hint is the player's current on-screen bounds, with a fixed 16:9 aspect.
      binding.playerView.getGlobalVisibleRect(rect)
      PictureInPictureParams.Builder()
        .setSourceRectHint(rect)
        .setAspectRatio(Rational(16, 9))
        .also { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.setAutoEnterEnabled(true) }
        .build()
    } else {
      null
    }

  @TargetApi(Build.VERSION_CODES.O)
  fun enterPipIfPossible() {
    // Nothing happens when PiP is unsupported; a failure to enter PiP shows a short toast.
    try {
      buildPictureInPictureParams()
        ?.let { enterPictureInPictureMode(it) }
    } catch (e: Exception) {
      toaster.shortToast(getString(R.string.pip_error))
    }
  }
}
