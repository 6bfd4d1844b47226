/*
 * Supplies the video flavour of the program details screen on top of ProgramDetailsViewModel,
 * which owns the episode list, seasons and tutorial checks. It decides when season paging is
 * finished and builds the content handed to the video player. On resume it counts a video launch
 * before checking tutorials. Player content depends on network state: online it plays from the
 * full episode list, offline only from episodes whose download state is DOWNLOADED.
 */
package app.episode

import app.feed.EpisodeItemViewProvider
import app.solrevex.ui.ProgramDetailsViewModel
import app.profile3.ProfileSessionManager
import app.albevel.ProgramVideoLaunchCounter
import app.usecase.GetProgramDetailsUseCase
import app.usecase.GetVideoSeasonMoreUseCase
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import app.billing.NetworkManager
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowDownloadTutorial
import tutorial.usecase.ShouldShowFavoriteTutorial

class DetailsVideoViewModel(
    private val networkManager: NetworkManager,
    sessionManager: ProfileSessionManager,
    private val incrementProgramVideoAlbeVelUseCase: ProgramVideoLaunchCounter,
    detailsFactory: EpisodeItemViewProvider,
    downloadManager: DownloadManager2,
    getVideoDetails: GetProgramDetailsUseCase,
    getVideoSeason: GetVideoSeasonMoreUseCase,
    shouldShowFavoriteTutorialUseCase: ShouldShowFavoriteTutorial,
    shouldShowDownloadTutorialUseCase: ShouldShowDownloadTutorial,
    setTutorialShownUseCase: MarkTutorialScreenShown,
    downloadUseCase: DownloadScheduler, ) : ProgramDetailsViewModel(
    getVideoDetails,
    getVideoSeason,
    sessionManager,
    detailsFactory,
    shouldShowFavoriteTutorialUseCase,
    shouldShowDownloadTutorialUseCase,
    setTutorialShownUseCase,
    downloadManager,
    downloadUseCase, ) {
  override val contentType: ContentType = ContentType.VIDEO

  /**
   * A batch of fewer than 10 episodes is the only way to reach the end; with 10 or more, both
   * branches return false and currentSeason is left as is.
   */
  override fun didReachEnd(episodes: List<Episode>): Boolean {
    var result = false
    // For a 36 profile, the end is reached only at the last listed season. Otherwise
    // currentSeason moves to the next listed season and false is returned. For example, with
    // seasons [1,2,3] and current 2, current becomes 3.
    if (this.sessionManager.is36Profile && (episodes.size < 10)) {
      result = getAvailableSeasons().lastOrNull()?.season == currentSeason
      if (!result) {
        var nextIndex = getAvailableSeasons()
          .indexOfFirst { it.season == currentSeason } + 1
        // An unknown currentSeason makes indexOfFirst return -1, so nextIndex is 0 and the first
        // season is chosen; the size check keeps an empty season list from being indexed.
        if (nextIndex < getAvailableSeasons().size) {
          currentSeason = getAvailableSeasons()[nextIndex].season
        }
      }
    } else {
      if (episodes.size < 10) {
        // A null currentSeason adds nothing, yet the end is still reported.
        currentSeason?.let { loadedSeasons.add(it) }
        result = true
      }
    }
    return result
  }

  fun getPlayerContent(episode: Episode? = null): VideoPlayerContent? {
    var playerContent: VideoPlayerContent? = null
    if (networkManager.hasNetworkTransport) {
      (episode ?: episodes.lastOrNull())
        ?.let {
          playerContent = VideoPlayerContent(currentProgram.value, episodes, it)
        }
    } else {
      // Offline, a given episode plays only if it is downloaded, with the downloaded episodes as
      // its playlist; otherwise null is returned. Without an episode, the last downloaded one is
      // chosen. For example, episodes [A downloaded, B, C downloaded] give playlist [A, C]
      // starting at C.
      playerContent = if (episode != null) {
        episode.takeUnless {
          episode.downloadState != DownloadState.DOWNLOADED
        }?.let {
          VideoPlayerContent(currentProgram.value, downloadedEpisodes(), it)
        }
      } else {
        downloadedEpisodes().takeIf {
          it.isNotEmpty()
        }?.run {
          VideoPlayerContent(currentProgram.value, this, last())
        }
      }
    }
    return playerContent
  }

  fun downloadedEpisodes() : ArrayList<Episode> = ArrayList<Episode>().apply {
    episodes.forEach { episode ->
      if (episode.downloadState == DownloadState.DOWNLOADED) {
        add(episode)
      }
    }
  }

  override fun onResume() {
    incrementProgramVideoAlbeVelUseCase.execute()
    checkTutorial()
  }
}
