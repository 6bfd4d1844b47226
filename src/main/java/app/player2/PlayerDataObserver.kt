/*
 * Takes observed player data and writes it into the video player activity's state, then drives the
 * activity's controls and playerHolder from it. One class serves three streams, chosen by kind
 * when it is built: an episode starts on-demand playback, a program list fills the suggestion row,
 * and a live item starts a live stream. A null episode or live value leaves the activity
 * untouched.
 */
package app.player2

import android.net.Uri
import androidx.lifecycle.Observer
import app.billing.AppConfig
import app.billing.PreferenceKey
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.durationInMs
import com.ldf.solrevex.view.domain.model.formattedSeasonAndEpisode
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
import java.io.File

// kind 0 observes the episode, 1 the suggestions, anything else the live stream
class PlayerDataObserver(
    val activity: VideoPlayerActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val episode: Episode? = value as Episode?
                if (episode != null) activity.updateAnalyticsParams(episode = episode)
                if (episode != null) {
                    activity.trackScreen(episode.program.name)
                    // Drops the state saved by a play/pause click during the previous episode.
                    activity.lastPlayerState = null
                    activity.episode = episode
                    activity.controls.setTitle(episode.formattedSeasonAndEpisode)
                    activity.controls.resetSeekbar()
                    activity.controls.setDuration(episode.durationInMs.toLong())
                    // The button depends only on the remote subtitleUrl, so a downloaded subtitle
                    // file alone does not make it show.
                    activity.controls.withSubtitlesButton(!episode.subtitleUrl.isBlank())
                    // The stored preference turns subtitles on in both the controls and the player
                    // before playback starts; when it is off, nothing is disabled here.
                    if (activity.preferenceManager.isEnabled(PreferenceKey.SUBTITLES_ENABLED)) {
                        activity.controls.enableSubtitles()
                        activity.playerHolder.enableSubtitles()
                    }
                    // Whether these files exist on disk decides between offline and streamed
                    // playback.
                    val file = File(DownloadManager2.getCompleteDownloadPath(episode.localPath))
                    val subsFile = File(DownloadManager2.getCompleteDownloadPath(episode.subsPath))
                    // Downloaded subtitles win over the remote ones
                    val subs: Uri? = if (subsFile.exists()) Uri.fromFile(
                        subsFile
                    ) else if (!episode.subtitleUrl.isBlank()) Uri.parse(episode.subtitleUrl) else null
                    // A finished download plays from disk, and anything else streams from
                    // downloadUrl. Both branches pass the same media key, start position in
                    // seconds and subtitle URI.
                    if (file.exists()) {
                        activity.playerHolder.playMedia(
                            uri = Uri.fromFile(file),
                            mediaKey = episode.episodeKey,
                            startPositionSeconds = episode.startPosition,
                            subtitleUri = subs,
                        )
                    } else {
                        val uri = Uri.parse(episode.downloadUrl)
                        activity.playerHolder.playMedia(
                            uri = uri,
                            mediaKey = episode.episodeKey,
                            startPositionSeconds = episode.startPosition,
                            subtitleUri = subs,
                        )
                    }
                }
            }
            1 -> {
                // List order is kept: relatedItems and the image list line up by index, and the
                // suggestion click handler in PlayerEventHandler looks up the tapped program by
                // that same index.
                val programs = value as List<Program>
                activity.relatedItems = programs
                activity.controls.bindSuggestions(
                    activity = activity,
                    images = programs.map { program -> AppConfig.getBaseImageUrl(program.image23) },
                )
            }
            else -> {
                val live: Live? = value as Live?
                if (live != null) activity.updateAnalyticsParams(live = live)
                if (live != null) {
                    activity.trackScreen(live.name)
                    // Stores the live item and plays its URL flagged as live, with no media key,
                    // start position or subtitles.
                    activity.live = live
                    activity.controls.setTitle(live.title)
                    val uri = Uri.parse(live.liveUrl)
                    activity.playerHolder.playMedia(
                        uri = uri,
                        isLive = true,
                    )
                }
            }
        }
    }
}
