/*
 * Tracks the playing episode and prepares the one to follow, in a mode chosen by the init call: a
 * program's seasons, a paged playlist, or a contextual playlist. Loaded episodes pile up in
 * allEpisodes, and each candidate is tokenized through the download manager before it becomes
 * nextEpisode. switchToNextEpisode posts that candidate and starts preparing the following one.
 * When a mode runs out, nextEpisode becomes null and suggestions are fetched for the last loaded
 * episode.
 */
package app.player2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookmark.dao.MediaProgressDao
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.domain.model.ContextualPlaylistContent
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile3.ProfileSessionManager
import app.usecase.GetContextualPlaylistUseCase
import app.usecase.GetPlayerSuggestionsUseCase
import app.usecase.GetPlaylistUseCase
import app.usecase.GetVideoSeasonMoreUseCase
import app.ui.viewmodel.ViewStateViewModel
import app.billing.WatchedRepository

class VideoPlayerViewModel(
    private val getVideoSeason: GetVideoSeasonMoreUseCase, private val getContextualPlaylist: GetContextualPlaylistUseCase,
    private val getPlaylist: GetPlaylistUseCase, private val getVideoPlayerSuggestions: GetPlayerSuggestionsUseCase,
    internal val session: ProfileSessionManager, internal val mediaProgressDAO: MediaProgressDao,
    private val downloadManager: DownloadManager2, internal val watchedManager: WatchedRepository
) : ViewStateViewModel() {

    /**
     * Candidate prepared for switchToNextEpisode; null makes hasNextEpisode false and switching a
     * no-op.
     */
    private var nextEpisode: Episode? = null
    /**
     * In season mode the current season returned nothing more, so the next fetch moves on a
     * season; in playlist mode the last page was short; in contextual mode a page was empty or
     * failed.
     */
    private var reachEnd = false
    private var isPlaylist = false
    private var isContextualPlaylist = false
    private var fromDownload = false

    private var program: Program? = null
    private var currentSeason: String? = null
    /**
     * Index in allEpisodes of the playing entry in both playlist modes; -1 when the launch episode
     * is missing from the contextual list, so the first entry comes next.
     */
    private var currentIndex = 0
    private var playlistId: String? = null
    /**
     * Only appended to, never cleared, so the offsets of later page requests come from its size.
     */
    private val allEpisodes = ArrayList<Episode>()

    private val _currentEpisode = MutableLiveData<Episode?>(null)
    internal val currentEpisodeLiveData: LiveData<Episode?> = _currentEpisode
    val currentEpisode get() = currentEpisodeLiveData

    private val suggestionsData = MutableLiveData<List<Program>>(emptyList())
    private val suggestionsLiveData: LiveData<List<Program>> = suggestionsData

    var currentNumber = ""

    val hasNextEpisode get() = nextEpisode?.let { true } ?: false

    private val liveData = MutableLiveData<Live?>(null)
    private val liveLiveData: LiveData<Live?> = liveData
    val live get() = liveLiveData

    val suggestions get() = suggestionsLiveData

    fun initContextualPlaylist(content: ContextualPlaylistContent) {
        isContextualPlaylist = true
        playlistId = content.linkMore
        allEpisodes.addAll(content.episodes)
        currentIndex = allEpisodes.indexOfFirst { if (it.mediaId == content.launchEpisode.mediaId) true else false }
        // The launch episode is posted only after tokenizing on IO, while getNextPlaylistEpisode
        // below starts at once without waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            downloadManager.tokenizeIfNecessary(content.launchEpisode)
            _currentEpisode.postValue(content.launchEpisode)
        }

        getNextPlaylistEpisode()
    }

    fun initPlaylist(playlistId: String?) {
        isPlaylist = true
        this.playlistId = playlistId
        // Example: a first page of 10 makes episode 0 current and, briefly, next;
        // getNextPlaylistEpisode with index 0 then replaces it with episode 1. A one-episode page
        // sets reachEnd, so the follow-up ends with suggestions.
        viewModelScope.launch {
            val episodes = fetchPlaylistEpisodes()
            _currentEpisode.postValue(episodes.firstOrNull())
            getNextPlaylistEpisode()
        }
    }

    fun initLive(live: Live) {
        liveData.postValue(live)
    }

    fun init(content: VideoPlayerContent) {
        program = content.program
        allEpisodes.addAll(content.episodes)
        currentSeason = content.launchEpisode.season
        currentNumber = content.launchEpisode.number
        fromDownload = content.fromDownload

        viewModelScope.launch(Dispatchers.IO) {
            downloadManager.tokenizeIfNecessary(content.launchEpisode)
            _currentEpisode.postValue(content.launchEpisode)
        }
        loadCurrentEpisode()
    }

    private suspend fun fetchSuggestions() {
        // Suggestions are asked for the last loaded episode's mediaId; with none loaded, or on
        // failure, the previous list stays.
        if (allEpisodes.isEmpty()) {
            return
        }
        val mediaId = allEpisodes.last().mediaId
        val result = getVideoPlayerSuggestions.execute(session.ticket.orEmpty(), session.profileId, mediaId)
        if (result is Result.Success) {
            suggestionsData.postValue(result.data as List<Program>)
        }
    }

    private suspend fun fetchNextEpisodes() {
        // switchToNextSeason picks the next available season, or sets currentSeason to null after
        // the last one, which leads to the else branch below.
        if (reachEnd) {
            switchToNextSeason()
        }
        if (currentSeason != null) {
            program?.let { program ->
                viewModelScope.launch {
                    val result = getVideoSeason.execute(
                        session.ticket.orEmpty(), session.profileId, program.id, currentSeason.orEmpty(),
                        allEpisodes.count { it.season == currentSeason }
                    )
                    if (result is Result.Success && (result.data as List<Episode>).isNotEmpty()) {
                        allEpisodes.addAll(result.data as List<Episode>)
                        // Example with seasons 1 and 2: after season 1 runs out, season 2 loads
                        // from 0, and when none of its episodes has currentNumber, indexOfFirst
                        // gives -1 and its first episode becomes next.
                        loadCurrentEpisode()
                    } else {
                        reachEnd = true
                        fetchNextEpisodes()
                    }
                }
            }
        } else {
            nextEpisode = null
            fetchSuggestions()
        }
    }

    private suspend fun fetchPlaylistEpisodes(): List<Episode> {
        if (reachEnd) {
            // After a short page nothing more is requested: the playlist ends with the suggestions.
            nextEpisode = null
            fetchSuggestions()
            return emptyList()
        }
        val result = getPlaylist.execute(session.ticket.orEmpty(), session.profileId, playlistId.orEmpty(), allEpisodes.size)
        if (result is Result.Success) {
            val episodes = result.data as List<Episode>
            if (episodes.isNotEmpty()) {
                // a page with fewer than 10 episodes is the last one
                reachEnd = episodes.size < 10
                allEpisodes.addAll(episodes)
                // Reached from getNextPlaylistEpisode, the first item of the new page sits at
                // currentIndex + 1: with 10 loaded and currentIndex 9, the request uses offset 10
                // and its first item becomes next.
                val episode = episodes.firstOrNull()
                if (episode != null) {
                    downloadManager.tokenizeIfNecessary(episode)
                }
                nextEpisode = episode
                return episodes
            }
            nextEpisode = null
            fetchSuggestions()
        } else {
            nextEpisode = null
            fetchSuggestions()
        }
        return emptyList()
    }

    /**
     * Reached only when no loaded entry follows currentIndex; on a non-empty page
     * getNextPlaylistEpisode runs again to pick the new entry at currentIndex + 1.
     */
    private fun fetchContextualPlaylistEpisodes() {
        if (!reachEnd) {
            viewModelScope.launch {
                val result = getContextualPlaylist.execute(session.ticket.orEmpty(), session.profileId, playlistId.orEmpty(), allEpisodes.size)
                if (result is Result.Success && (result.data as PlaylistDetails).items.isNotEmpty()) {
                    allEpisodes.addAll((result.data as PlaylistDetails).items)
                    getNextPlaylistEpisode()
                } else {
                    reachEnd = true
                    nextEpisode = null
                    fetchSuggestions()
                }
            }
        }
    }

    /**
     * Finds the entry after currentNumber among loaded episodes of currentSeason. Example: season
     * 2 loaded with numbers 1 to 3 and currentNumber 3 gives index 2, getOrNull(3) is null, so
     * more of season 2 is fetched.
     */
    fun loadCurrentEpisode() {
        if (!fromDownload) {
            val seasonEpisodes = allEpisodes.filter { it.season == currentSeason }
            val currentIndex = seasonEpisodes.indexOfFirst { it.number == currentNumber }
            val episode = seasonEpisodes.getOrNull(currentIndex + 1)
            viewModelScope.launch(Dispatchers.IO) {
                if (episode != null) {
                    downloadManager.tokenizeIfNecessary(episode)
                    nextEpisode = episode
                } else {
                    fetchNextEpisodes()
                }
            }
        } else {
            // Downloaded content is searched across all episodes by number, ignoring seasons, and
            // nothing is fetched.
            val currentIndex = allEpisodes.indexOfFirst { it.number == currentNumber }
            nextEpisode = allEpisodes.getOrNull(currentIndex + 1)
        }
    }

    private fun getNextPlaylistEpisode() {
        val idx = currentIndex + 1
        val episode = allEpisodes.getOrNull(idx)
        viewModelScope.launch(Dispatchers.IO) {
            if (episode != null) {
                downloadManager.tokenizeIfNecessary(episode)
                withContext(Dispatchers.Main) { nextEpisode = episode }
            } else if (isContextualPlaylist) {
                fetchContextualPlaylistEpisodes()
            } else {
                // fetchPlaylistEpisodes sets nextEpisode itself; its returned page is ignored
                // here.
                withContext(Dispatchers.Main) { fetchPlaylistEpisodes() }
            }
        }
    }

    fun switchToNextEpisode() {
        // nextEpisode is not cleared, so it still holds the posted episode until the follow-up
        // work replaces it or sets null.
        nextEpisode?.let {
            _currentEpisode.postValue(it)
            if (isPlaylist || isContextualPlaylist) {
                currentIndex++
                getNextPlaylistEpisode()
            } else {
                currentNumber = it.number
                loadCurrentEpisode()
            }
        }
    }

    private fun switchToNextSeason(): Boolean {
        // A current season missing from the available list gives -1, so the first available season
        // is chosen.
        val currentIndex = getAvailableSeasons().indexOfFirst { it.season == currentSeason }
        val nextIndex = currentIndex + 1

        return if (nextIndex < getAvailableSeasons().size) {
            currentSeason = getAvailableSeasons()[nextIndex].season
            reachEnd = false
            true
        } else {
            currentSeason = null
            false
        }
    }

    fun getAvailableSeasons(): List<Program.Season> {
        // Premium seasons are kept only for premium sessions; with no program the list is empty.
        return program?.seasons?.filter { season ->
            !(season.isPremium && !session.isPremium)
        }.orEmpty()
    }

    fun updateMediaProgress(position: Int, duration: Int, reachedEnd: Boolean) =
        // NonCancellable: the save made as the player closes outlives the cleared view model.
        viewModelScope.launch(NonCancellable) {
            // value can lag behind a pending postValue. If nothing has been posted yet, no
            // progress is saved. The watched position, the profile's time left and, at the end
            // or when no time is left, the progress record are saved.
            saveProgressAndUsage(this@VideoPlayerViewModel, position, duration, reachedEnd)
        }
}
