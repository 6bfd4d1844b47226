/*
 * Adapts the shared details view model to audio content. It sets the content type, decides from
 * the size of a loaded page whether paging has ended, and reports whether an episode can be
 * played.
 */
package com.ldf.solrevex.view.presentation.ui.details.audio.details

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import dagger.hilt.android.lifecycle.HiltViewModel
import details.BaseDetailsViewModel
import javax.inject.Inject
import manager.DownloadManager
import manager.NetworkManager
import media.MusicServiceConnection
import repository.ContentRepository
import repository.MediaRepository
import session.SessionManager
import tracking.PlaybackTracker

@HiltViewModel
class DetailsAudioViewModel @Inject constructor(
	private val musicServiceConnection: MusicServiceConnection,
	private val downloadManager: DownloadManager,
	private val networkManager: NetworkManager,
	tracker: PlaybackTracker,
	repository: ContentRepository,
	mediaRepository: MediaRepository,
	sessionManager: SessionManager
) : BaseDetailsViewModel(repository, mediaRepository, sessionManager, tracker, downloadManager) {
	override val contentType = ContentType.AUDIO
	// Fewer than ten episodes means the last page was reached
	override fun canAddEpisodes(episodes: List<Episode>) = if (episodes.size < 10) {
		// Example: a page of 7 episodes on page 3 adds 3 to endReachedPages and returns true. A
		// page of 10 returns false and records nothing.
		endReachedPages.add(currentPage)
		true
	} else false

	/**
	 * An episode can be played when it is fully downloaded or when the network manager reports a
	 * connection.
	 */
	fun isEpisodePlayable(episode: Episode): Boolean =
		episode.downloadState == DownloadState.DOWNLOADED || networkManager.isConnected()
}
