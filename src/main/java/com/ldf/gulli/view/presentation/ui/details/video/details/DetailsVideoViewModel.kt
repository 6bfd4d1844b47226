/*
 * Video details screen model built on BaseDetailsViewModel, which holds episodeList, seasons() and
 * currentSeason. It decides, from the size of a loaded episode page and the login state, whether
 * paging should go on, and it can move currentSeason forward as a side effect.
 */
package com.ldf.gulli.view.presentation.ui.details.video.details

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import dd.BaseDetailsViewModel
import hc.ProgramCache
import hc.ProgramRepository
import tc.Dispatcher
import ve.DownloadManager
import ve.NetworkManager
import xe.SessionManager

class DetailsVideoViewModel(
    private val networkManager: NetworkManager,
    private val sessionManager: SessionManager,
    dispatcher: Dispatcher,
    downloadManager: DownloadManager,
    programRepository: ProgramRepository,
    programCache: ProgramCache
) : BaseDetailsViewModel(
    programRepository,
    programCache,
    sessionManager,
    dispatcher,
    downloadManager
) {
    override val contentType = ContentType.VIDEO

    /**
     * A page of fewer than 10 episodes ends the current season. Logged in, with seasons 1, 2 and 3
     * and currentSeason 1, this sets currentSeason to 2 and returns false; at season 3 it returns
     * true and changes nothing. If currentSeason is not in seasons(), indexOfFirst gives -1, so
     * the first season is chosen.
     */
    override fun hasNextPage(episodes: List<Episode>): Boolean {
        return if (sessionManager.isLoggedIn() && episodes.size < 10) {
            // Moves on to the following season unless the current one is the last
            val lastSeason = seasons().lastOrNull()?.season
            val currentPositionInSeasons = currentSeason == lastSeason
            if (!currentPositionInSeasons) {
                val positionInSeasons =
                    seasons().indexOfFirst { it.season == currentSeason }
                val nextPosition = positionInSeasons + 1
                if (nextPosition < seasons().size) {
                    currentSeason = seasons()[nextPosition].season
                }
            }
            currentPositionInSeasons
        } else if (episodes.size < 10) {
            // Pages of 10 or more return false whether or not the user is logged in.
            seasonHistory.add(currentSeason)
            true
        } else {
            false
        }
    }

    /**
     * Only fully downloaded episodes are returned; paused or in-progress ones are left out.
     */
    fun getDownloadedEpisodes(): List<Episode> {
        return episodeList.filter { it.downloadState == DownloadState.DOWNLOADED }
    }
}
