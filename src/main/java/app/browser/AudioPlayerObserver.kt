/*
 * Reacts to player updates for the audio player activity, with the integer type choosing which
 * stream an instance handles: progress, playback state, media metadata or the end-of-media flag.
 * All branches read and write the activity's shared fields isReady, stopRequested, currentMedia
 * and currentProgress, so they depend on each other. The state branch sets isReady, which gates
 * progress updates. The ended branch sets stopRequested, which silences state updates until new
 * media arrives or a not-ended value clears it. The metadata branch restarts tracking and
 * measurement when the media id changes. The ended branch hands off to AudioPlayerCallback type 0
 * through the service connection.
 */
package app.browser

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.Observer
import app.analytics4.Audio
import app.analytics4.PageChapter
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.ext2.formatForTracking
import app.lanviren.LanviRen
import app.logging.loge
import app.media.metadata.hasSameId
import app.media.metadata.isAdMedia
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity

/**
 * OnChanged:
 * 0: progress (Long)
 * 1: state (PlaybackStateCompat)
 * 2: mediaMetadata (MediaMetaData)
 * 3: mediaHasEnded (Boolean)
 */
class AudioPlayerObserver(
    private val activity: AudioPlayerActivity,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(changed: Any?) {
        activity.run {
            when (type) {
                0 -> {
                    val progress = changed as Long
                    // Progress is ignored while isReady is false, so neither currentProgress nor
                    // the seekbar moves when paused or before the first STATE_PLAYING.
                    if (!isReady) return
                    currentProgress = progress
                    // Keeps the shown value inside the seekbar's range; e.g. progress 130000 with
                    // valueTo 120000 displays 120000.
                    val value = if (progress > binding.seekbar.valueTo) {
                        binding.seekbar.valueTo.toLong()
                    } else {
                        progress
                    }

                    // While the user presses the seekbar, the thumb and time labels are left alone
                    // so updates don't fight the touch; currentProgress is still stored above.
                    if (binding.seekbar.isPressed.not()) {
                        binding.seekbar.value = value.toFloat()
                        binding.tvElapsedTime.text = AudioPlayerActivity.formatTime(value)
                        // Remaining time uses the raw progress, not the clamped value; e.g.
                        // duration 120000 and progress 90000 show "-" plus formatTime(30000).
                        val remainingDuration = getDuration(currentMedia) - progress
                        binding.tvRemainingTime.text = "-${AudioPlayerActivity.formatTime(remainingDuration)}"
                    }
                }

                1 -> {
                    val playbackState = changed as PlaybackStateCompat?
                    if (stopRequested) return
                    val state = playbackState?.state
                    // Only playing and paused are handled; null and every other state leave the UI
                    // unchanged.
                    when (state) {
                        PlaybackStateCompat.STATE_PLAYING -> {
                            isReady = true
                            binding.btnState.setImageResource(
                                if (sessionManager.isPremium()) R.drawable.player_bt_pause else R.drawable.player_bt_free_pause
                            )
                            mediametrieManager.play()
                            viewModel.value.onPlay((currentMedia))
                        }
                        PlaybackStateCompat.STATE_PAUSED -> {
                            isReady = false
                            binding.btnState.setImageResource(
                                if (sessionManager.isPremium()) R.drawable.player_bt_play else R.drawable.player_bt_free_play
                            )
                            mediametrieManager.pause()
                            viewModel.value.onPause()
                        }
                    }
                }

                2 -> {
                    val newMetaData = changed as MediaMetadataCompat?
                    val isAd = newMetaData != null && isAdMedia(newMetaData)
                    bindMedia(newMetaData)

                    // Ads dim the artwork, titles and timing to 0.3 alpha and show a fixed label
                    // instead of the season/episode text.
                    val alphaValue = if (isAd) 0.3f else 1f
                    val episodeNumber = if (isAd) "Publicité" else getString(R.string.player_season_episode_format, getEpisodeNumber(newMetaData))

                    binding.image.alpha = alphaValue
                    // Seekbar and time labels change only when the seekbar is visible.
                    binding.seekbar.takeIf { it.visibility == View.VISIBLE }?.run {
                        binding.seekbar.isEnabled = !isAd
                        binding.seekbar.alpha = alphaValue
                        binding.tvElapsedTime.alpha = alphaValue
                        binding.tvRemainingTime.alpha = alphaValue
                    }
                    binding.tvProgramTitle.alpha = alphaValue
                    binding.tvEpisodeTitle.alpha = alphaValue
                    binding.tvEpisodeNumber.text = episodeNumber

                    // When the same media reports a different duration, the seekbar is rebuilt at
                    // currentProgress instead of restarting the media session below.
                    if (newMetaData != null
                        && hasSameId(currentMedia, newMetaData)
                        && getDuration(currentMedia) != getDuration(newMetaData)
                    ) {
                        loge("onTimelineChanged", "currentMediaObserver =====> newDurationReceived => ${getDuration(newMetaData)}")
                        currentMedia = newMetaData
                        initSeekbar(newMetaData, currentProgress)
                    }
                    // A new, non-ad media id starts a fresh session: stop flag and seekbar reset,
                    // measurement of a previous media stopped, progress back to 0, then analytics,
                    // binding and measurement for the new media. Ad metadata never enters here, so
                    // an ad alone never resets progress or analytics.
                    if (newMetaData != null
                        && !isAdMedia(newMetaData)
                        && !hasSameId(currentMedia, newMetaData)
                    ) {
                        stopRequested = false
                        binding.seekbar.isEnabled = true
                        if (currentMedia != null) {
                            mediametrieManager.stop()
                        }
                        currentMedia = newMetaData
                        currentProgress = 0
                        pianoAnalytics.setProperties(
                            PianoSetProperties(
                                page = PianoAnalytics.ParcelableName.ParcelableNameCustom(formatForTracking(getEpisodeName(newMetaData))),
                                pageChapter1 = Audio,
                                pageChapter2 = PageChapter.SERIES_DETAILS,
                                pageChapter3 = "audio_player"
                            )
                        )
                        // av_full_content is built as s, season, e, episode number, underscore,
                        // formatted name; e.g. season 2 and episode 5 give a value starting
                        // "s2e5_".
                        pianoAnalytics.trackScreen(
                            properties = mapOf(
                                "av_content_id" to newMetaData.description.mediaId.orEmpty(),
                                "av_show" to formatForTracking(getProgramTitle(newMetaData)),
                                "av_show_id" to getProgramId(newMetaData),
                                "av_content" to formatForTracking(getEpisodeName(newMetaData)),
                                "av_full_content" to "s${getSeason(newMetaData)}e${getEpisodeNumber(newMetaData)}_${formatForTracking(getEpisodeName(newMetaData))}",
                                "av_show_season" to getSeason(newMetaData),
                                "av_episode" to getEpisodeNumber(newMetaData),
                                "av_content_genre" to arrayOf(formatForTracking(getCategoryCode(newMetaData))),
                                "av_broadcasting_type" to formatForTracking(getBroadcastingType(newMetaData)),
                                "av_content_duration" to getDuration(newMetaData).toString(),
                                "av_language" to "FR",
                                "av_channel" to "Solrevex",
                                "av_content_type" to "audio"
                            )
                        )

                        bindMedia(newMetaData)
                        mediametrieManager.initReplay(
                            mediaMetadata = newMetaData,
                            onStart = AlphabetListener(this, 0),
                        )
                        viewModel.value.onPlay(newMetaData)
                    }
                }

                else -> {
                    // Only the true case stops the player; false clears the stop and restores the
                    // controls.
                    val isEnded = changed as Boolean
                    if (isEnded) {
                        val lanviRen = LanviRen.get()
                        val lanviRenManager = lanviRen.adManager as? LanviRenAdManager
                        // The player stops itself when the ad manager is not a LanviRenAdManager
                        // or reports it cannot post-roll; the seekbar is locked, stopRequested set
                        // and the state button shows the next icon.
                        if (lanviRenManager == null || !lanviRenManager.canPostRoll()) {
                            binding.seekbar.isEnabled = false
                            stopRequested = true
                            binding.btnState.setImageResource(
                                if (sessionManager.isPremium()) R.drawable.ic_lanviren_audio_next else R.drawable.ic_lanviren_audio_free_next
                            )
                            // Type 0 of AudioPlayerCallback needs stopRequested to be true before
                            // it shows the next button, which is why the flag is set above this
                            // call.
                            LanviRen.get().musicServiceConnection.whenReady(AudioPlayerCallback(this, 0))
                        }
                    } else {
                        stopRequested = false
                        resetControls()
                        val media = currentMedia
                        // Controls are reset, but the seekbar stays locked while an ad is the
                        // current media.
                        if (media != null && isAdMedia(media)) {
                            binding.seekbar.isEnabled = false
                        }
                    }
                }
            }
        }
    }
}
