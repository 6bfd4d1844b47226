/*
 * Starts episode playback through the music service's transport controls. A downloaded episode
 * plays from its local file and any other episode plays from its download URL. Subclasses fill
 * episodes and supply metadata by overriding the two getters, which return null by default.
 * playFirstAudioEpisode plays the head of episodes, sending the playable entries along as a manual
 * playlist.
 */
package app.ui.viewholder

import android.net.Uri
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.billing.NetworkManager
import app.lanviren.LanviRen
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import kotlinx.coroutines.launch

/**
 * Base for view models that play episodes; audio playback goes through LanviRen's music service
 * transport controls.
 */
abstract class EpisodePlayerViewModel(
    downloadManager: DownloadManager2,
    private val networkManager: NetworkManager,
    downloadUseCase: DownloadScheduler
) : DownloadViewModel(downloadUseCase, downloadManager) {
    /**
     * Episodes on which the play action will be performed.
     */
    val episodes = ArrayList<Episode>()

    val firstEpisode: Episode?
        get() = episodes.firstOrNull()

    /**
     * With this default, no episode contributes a playlist bundle and the single-episode extras
     * are null.
     */
    open fun getAudioEpisodeMetadata(episode: Episode): MediaMetadataCompat? {
        return null
    }

    open fun getVideoPlayerContent(episode: Episode): Parcelable? {
        return null
    }

    fun playFirstAudioEpisode(): Boolean {
        val firstEpisode = this.firstEpisode ?: return false
        return playAudioEpisode(firstEpisode, true)
    }

    /**
     * Returns false at once for an unplayable episode. Otherwise it returns true before the
     * coroutine runs, so true does not mean playback succeeded.
     */
    open fun playAudioEpisode(episode: Episode, playlist: Boolean = false): Boolean {
        if (!episode.isPlayable()) {
            return false
        }

        viewModelScope.launch {
            downloadManager.tokenizeIfNecessary(episode)

            // Metadata bundles of the playable episodes, sent as a manual playlist
            val playlist = if (playlist) {
                // Keeps list order and drops episodes that cannot play or have no metadata. For
                // example, three episodes offline with only the first and third downloaded give at
                // most two bundles.
                episodes.mapNotNull { e ->
                    if (!e.isPlayable()) {
                        return@mapNotNull null
                    }
                    if (e.mediaId == episode.mediaId) {
                        downloadManager.tokenizeIfNecessary(e)
                    }
                    getAudioEpisodeMetadata(e)?.bundle
                }
            } else null

            // Only the DOWNLOADED state uses the local path; every other state streams from
            // downloadUrl.
            val path = if (episode.downloadState == DownloadState.DOWNLOADED) {
                DownloadManager2.getCompleteDownloadPath(episode.localPath)
            } else null

            LanviRen.get().musicServiceConnection.transportControls
                .playFromUri(
                    Uri.parse(path ?: episode.downloadUrl),
                    playlist?.let {
                        // The playlist key is sent even when the list is empty. Only a
                        // non-playlist call falls back to the episode's own metadata extras, which
                        // may be null.
                        bundleOf("com.jaltevo.lanviren.custom.manual.playlist.key" to it)
                    } ?: getAudioEpisodeMetadata(episode)?.bundle
                )
        }
        return true
    }

    /**
     * Downloaded episodes are always playable; others need a network transport at the moment of
     * the check.
     */
    private fun Episode.isPlayable(): Boolean {
        return if (downloadState == DownloadState.DOWNLOADED) true else networkManager.hasNetworkTransport
    }
}
