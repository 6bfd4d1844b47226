/*
 * Holds the video player's episode list and current episode, and decides what plays next. Episodes
 * are fetched page by page into loadedEpisodes, and the count already loaded is the next page's
 * offset. The downloads list, the finished episode and the next episode are exposed as LiveData.
 * onEpisodeFinished publishes the finished episode, then either advances by list index or picks
 * the following episode in the current season. Season navigation walks only the seasons the
 * session may access. Several of these vars are set by callers and shared by all these methods.
 */
package com.ldf.solrevex.view.presentation.ui.player.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import app.bookmark.dao.MediaProgressDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.DownloadManager
import manager.WatchedManager
import repository.EpisodePagingRepository
import repository.EpisodeRepository
import repository.EpisodeService
import resource.Resource
import session.Session

class VideoPlayerViewModel(
    private val episodeRepository: EpisodeRepository,
    private val seasonRepository: EpisodePagingRepository,
    private val pagedEpisodeRepository: EpisodePagingRepository,
    private val episodeService: EpisodeService,
    private val session: Session,
    private val mediaProgressDao: MediaProgressDao,
    private val downloadManager: DownloadManager,
    private val watchedManager: WatchedManager
) : BaseViewModel() {

    /**
     * Holds every fetched page in order. Its size is the next page offset, and its indices drive
     * playNextEpisode.
     */
    private val loadedEpisodes = mutableListOf<Episode>()
    private val mutableEpisodeFinished = MutableLiveData<Episode?>(null)
    val episodeFinished: LiveData<Episode?> = mutableEpisodeFinished
    private val mutableEpisodes = MutableLiveData<List<Episode>>(listOf())
    val episodes: LiveData<List<Episode>> = mutableEpisodes
    private val mutableNextEpisode = MutableLiveData<Episode?>(null)
    val nextEpisode: LiveData<Episode?> = mutableNextEpisode

    /**
     * This is written only by onEpisodeFinished, just before selectEpisodeInSeason reads it.
     */
    private var currentEpisodeNumber = ""
    var currentEpisode: Episode? = null
    var currentSeason: String? = null
    var currentProgram: Program? = null
    /**
     * Set true when a page comes back with fewer than 10 episodes. While it is true, fetchNextPage
     * makes no request and loadEpisodes moves on to the next season.
     */
    private var hasMoreEpisodes = false
    /**
     * This only increases. Season changes and new pages never reset it.
     */
    private var episodeIndex = 0
    var mediaId: String? = null
    var downloadedOnly = false
    var autoAdvance = false
    var sequentialPlay = false

    suspend fun loadEpisodes() {
        // The season advances first, so if no accessible season remains, currentSeason becomes
        // null and the downloads branch runs.
        if (hasMoreEpisodes) {
            selectNextSeason()
        }

        if (currentSeason == null) {
            currentEpisode = null

            loadDownloads()

        } else {
            val program = currentProgram
            if (program != null) {
                // The launch is not awaited, so loadEpisodes returns before the program's episodes
                // load.
                viewModelScope.launch { program.loadProgramEpisodes() }
            }
        }
    }

    private suspend fun fetchNextPage(): List<Episode> {
        if (hasMoreEpisodes) {
            return emptyList()
        }

        // The offset is the number already loaded, e.g. 20 after two full pages of 10.
        val request = pagedEpisodeRepository.fetchPage(
            session.getAccessToken().orEmpty(),
            session.getSessionId(),
            mediaId.orEmpty(),
            loadedEpisodes.size
        )

        if (request is Resource.Success && request.data.isNotEmpty()) {
            val episodes = request.data
            // A page with fewer than 10 episodes is the last one
            hasMoreEpisodes = episodes.size < 10

            loadedEpisodes.addAll(episodes)

            val firstEpisode = episodes.firstOrNull()
            // Only the first episode of each page is prefetched and becomes current.
            firstEpisode?.let { downloadManager.prefetchDownload(firstEpisode) }
            currentEpisode = firstEpisode

            return episodes
        } else {
            // A failed or empty page clears the current episode and falls back to downloads.
            currentEpisode = null

            loadDownloads()
        }

        return emptyList()
    }

    suspend fun loadDownloads() {
        if (loadedEpisodes.isEmpty()) {
            return
        }
        // Downloads are looked up by the media id of the last loaded episode.
        val request = episodeService.getDownloads(
            session.getAccessToken().orEmpty(),
            session.getSessionId(),
            loadedEpisodes.last().mediaId
        )

        if (request is Resource.Success) {
            // LiveData.value must be set on the main thread. On failure the previous list stays.
            mutableEpisodes.value = request.data
        }
    }

    fun getAccessibleSeasons(): List<Program.Season> {
        // Premium seasons are hidden unless the session has premium. With no program the list is
        // empty.
        return currentProgram?.seasons?.filterNot { it.isPremium && !session.hasPremium() }
            ?: emptyList()
    }

    fun selectEpisodeInSeason() {
        if (!downloadedOnly) {
            val episodes = loadedEpisodes.filter { it.season == currentSeason }
            // indexOfFirst returns -1 when no number matches, so the first episode of the season
            // is chosen. Example: numbers 1, 2, 3 with "2" finished gives index 2, which is
            // episode 3. After the last episode the result is null.
            val index = episodes.indexOfFirst { it.number == currentEpisodeNumber } + 1
            val episode = if (index < episodes.size) episodes[index] else null
            viewModelScope.launch(Dispatchers.IO) { episode?.playSeasonEpisode() }
        } else {
            // In downloaded-only mode the search covers all loaded episodes, whatever their
            // season, and only sets currentEpisode.
            val index = loadedEpisodes.indexOfFirst { it.number == currentEpisodeNumber } + 1
            val episode = if (index < loadedEpisodes.size) loadedEpisodes[index] else null

            currentEpisode = episode
        }
    }

    fun selectNextSeason(): Boolean {
        // A null or unknown season gives index 0, so the first accessible season is chosen. The
        // filtered list is rebuilt, and the premium check re-evaluated, on each of the three
        // calls.
        val seasonIndex = getAccessibleSeasons().indexOfFirst { it.season == currentSeason } + 1

        return if (seasonIndex < getAccessibleSeasons().size) {
            currentSeason = getAccessibleSeasons()[seasonIndex].season
            hasMoreEpisodes = false
            true
        } else {
            // Past the last season this returns false and leaves currentSeason null.
            currentSeason = null
            false
        }
    }

    fun playNextEpisode() {
        // The pre-increment means the first call plays index 1, not 0. An index out of range gives
        // null, and nothing plays.
        val episode = loadedEpisodes.getOrNull(++episodeIndex)
        viewModelScope.launch(Dispatchers.IO) { episode?.playNextAsync() }
    }

    fun onEpisodeFinished() {
        // With no current episode nothing is published and nothing advances.
        val finishedEpisode = currentEpisode ?: return
        mutableEpisodeFinished.value = finishedEpisode

        if (autoAdvance || sequentialPlay) {
            playNextEpisode()
        } else {
            currentEpisodeNumber = finishedEpisode.number
            selectEpisodeInSeason()
        }
    }
}
