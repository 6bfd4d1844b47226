/*
 * Player view model for audio playlists. It holds the loading state, the episode queue and the
 * current playlist code. It turns an episode into MediaMetadataCompat by picking a local file
 * link, the program colours and an image, and then tags the result with the playlist code.
 */
package com.ldf.solrevex.view.presentation.ui.details.audio.playlist

import android.support.v4.media.MediaMetadataCompat
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kk.x_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import manager.DownloadManager
import manager.NetworkManager
import player.BasePlayerViewModel
import repository.PlaylistRepository
import session.SessionManager
import state.Loading
import tracking.PlaybackTracker

@HiltViewModel
class PlaylistAudioViewModel @Inject constructor(
	private val playlistSource: PlaylistRepository,
	private val sessionManager: SessionManager,
	val playbackManager: PlaybackTracker,
	downloadManager: DownloadManager,
	networkManager: NetworkManager
) : BasePlayerViewModel(downloadManager, networkManager) {
	var isLoading: Boolean = false
	/**
	 * Starts empty and is written into every metadata object built below, so it has to be assigned
	 * before episodes are converted.
	 */
	var playlistCode: String = ""
	private val playlistEpisodes = MutableStateFlow<Loading>(Loading)
	val playlistEpisodesFlow: StateFlow<Loading> = playlistEpisodes.asStateFlow()
	val episodesQueue = MutableStateFlow<List<Episode>>(emptyList())
	val episodesQueueFlow: StateFlow<List<Episode>> = episodesQueue.asStateFlow()
	override fun toMediaMetadata(episode: Episode): MediaMetadataCompat {
		// Only downloaded episodes get a local link; for all others the value is null.
		val localLink = if (episode.downloadState == DownloadState.DOWNLOADED) x_2.B(episode.localPath) else null
		val startColor = episode.motherProgram?.startColor
		val endColor = episode.motherProgram?.endColor
		// The episode's program image is used unless it is blank. Otherwise the mother program's
		// image is used, and that can be null when there is no mother program.
		val image = episode.program.image.takeUnless { it.isBlank() } ?: episode.motherProgram?.image
		// The playlist code is added under MEDIA_PLAYLIST_CODE before build(), so it becomes part
		// of the finished metadata.
		return ie.t_2.j(
			episode,
			ie.s_2.Playlist,
			image,
			startColor,
			endColor,
			localLink
		)
			.apply { putString("MEDIA_PLAYLIST_CODE", playlistCode) }.build()
	}
}
