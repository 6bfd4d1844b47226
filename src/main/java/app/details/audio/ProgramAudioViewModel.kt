package app.details.audio

import androidx.lifecycle.viewModelScope
import app.feed.EpisodeItemViewProvider
import app.solrevex.ui.ProgramDetailsViewModel
import app.playback.PlaybackController
import app.profile3.ProfileSessionManager
import app.albevel.ProgramAudioLaunchCounter
import app.usecase.GetProgramDetailsUseCase2
import app.usecase.GetSeasonMoreUseCase
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import app.billing.NetworkManager
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowDownloadTutorial
import tutorial.usecase.ShouldShowFavoriteTutorial

class ProgramAudioViewModel(
    internal val musicServiceConnection: PlaybackController,
    downloadManager: DownloadManager2,
    private val networkManager: NetworkManager,
    sessionManager: ProfileSessionManager,
    private val incrementProgramAudioUseCase: ProgramAudioLaunchCounter,
    detailsFactory: EpisodeItemViewProvider,
    getAudioDetails: GetProgramDetailsUseCase2,
    getAudioSeason: GetSeasonMoreUseCase,
    shouldShowFavoriteTutorialUseCase: ShouldShowFavoriteTutorial,
    shouldShowDownloadTutorialUseCase: ShouldShowDownloadTutorial,
    downloadUseCase: DownloadScheduler,
    setTutorialShownUseCase: MarkTutorialScreenShown
) : ProgramDetailsViewModel(
    getAudioDetails,
    getAudioSeason,
    sessionManager,
    detailsFactory,
    shouldShowFavoriteTutorialUseCase,
    shouldShowDownloadTutorialUseCase,
    setTutorialShownUseCase,
    downloadManager,
    downloadUseCase
) {
    override val contentType: ContentType = ContentType.AUDIO

    /**
     * A page of fewer than 10 episodes is the last page. For 36 profiles, the end is reached only
     * when currentSeason is the last available season. Otherwise currentSeason moves to the next
     * season in the list. With seasons [3, 2, 1] and current 2, it moves to 1. If the current
     * season is missing, indexOfFirst gives -1, so it moves to the first season.
     */
    override fun didReachEnd(episodes: List<Episode>): Boolean {
        // if it's an audio 36m profile, we need to update the current season
        return if (sessionManager.is36Profile && episodes.size < 10) {
            // With no available season, currentSeason is empty: that is the end too.
            val reachedEnd =
                getAvailableSeasons().lastOrNull()?.season.orEmpty() == currentSeason
            if (!reachedEnd) {
                val availableSeasons = getAvailableSeasons()
                val indexOfSeason =
                    availableSeasons.indexOfFirst { it.season == currentSeason } + 1
                if (indexOfSeason < availableSeasons.size)
                    currentSeason = availableSeasons[indexOfSeason].season
            }
            reachedEnd
        } else if (episodes.size < 10) {
            currentSeason?.let { loadedSeasons.add(it) }
            true
        } else false
    }

    /**
     * Downloaded episodes stay playable with no network.
     */
    fun canPlayEpisode(episode: Episode): Boolean {
        return episode.downloadState == DownloadState.DOWNLOADED || networkManager.hasNetworkTransport
    }

    /**
     * Every resume counts as a launch, before the tutorial check runs.
     */
    override fun onResume() {
        incrementProgramAudioUseCase.execute()
        checkTutorial()
    }

    /**
     * Returns false without launching playback when nothing can be played. A null episode plays
     * the current season.
     */
    fun playMedia(episode: Episode? = null): Boolean {
        if (episode != null && !canPlayEpisode(episode)) return false

        // Keeps only playable episodes from the requested episode's season.
        val episodes = episodes.filter {
            (if (episode != null) it.season == episode.season else it.season == currentSeason) &&
                    canPlayEpisode(it)
        }
        if (!networkManager.hasNetworkTransport) {
            if (episodes.isEmpty()) return false
            if (episodes.none { canPlayEpisode(it) }) return false
        }

        viewModelScope.launch {
            buildSeriesBundles(this@ProgramAudioViewModel, episode, ArrayList(episodes))
        }

        return true
    }
}
