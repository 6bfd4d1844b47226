/*
 * Builds the list of watched episodes for one content type and exposes it as card item views for
 * the watched-list screen. It also supplies the episode data that the inherited player logic asks
 * for. init reads the current watched videos or audios, adds them to the inherited episodes list
 * and publishes the item views through itemViews. The two overrides describe how a single episode
 * is handed to the audio and video players.
 */
package app.presentation2

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.viewModelScope
import app.billing.NetworkManager
import app.billing.WatchedRepository
import app.browser.MediaContext
import app.browser.toMediaMetadata
import app.feed.EpisodeItemViewProvider
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import app.ui.viewholder.EpisodePlayerViewModel
import app.style.CardStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WatchedListViewModel(
    private val watchedManager: WatchedRepository,
    private val detailsFactory: EpisodeItemViewProvider,
    downloadManager: DownloadManager2,
    networkManager: NetworkManager,
    downloadUseCase: DownloadScheduler
) : EpisodePlayerViewModel(downloadManager, networkManager, downloadUseCase) {

    /**
     * The list starts empty and stays empty for any content type other than VIDEO or AUDIO, since
     * init leaves it untouched then.
     */
    private val _itemViews = MutableStateFlow<List<Any>>(emptyList())
    val itemViews: StateFlow<List<Any>> = _itemViews.asStateFlow()

    /**
     * contentUrl points to the local file only when the episode is fully downloaded, and is null
     * otherwise. The image falls back to the mother program's image when the program image is
     * blank, and both colors are null when there is no mother program.
     */
    override fun getAudioEpisodeMetadata(episode: Episode): MediaMetadataCompat =
        episode.toMediaMetadata(
            MediaContext.Unit,
            contentUrl = if(episode.downloadState == DownloadState.DOWNLOADED ) DownloadManager2.getCompleteDownloadPath(episode.localPath) else null,
            programId = episode.programId,
            start = episode.motherProgram?.startColor,
            end = episode.motherProgram?.endColor,
            imageUrl = episode.program.image.ifBlank {  episode.motherProgram?.image }
        )


    fun init(contentType: ContentType) {
        viewModelScope.launch {
            when (contentType) {
                ContentType.VIDEO -> {
                    // This reads a one-time snapshot of the watched videos, so later changes to
                    // that list do not reach itemViews unless init runs again.
                    val watchedVideos = watchedManager.watchedVideos.value
                    // Each init call appends to episodes. Nothing here clears it first.
                    episodes.addAll(watchedVideos.toList())
                    // The whole list is replaced in one assignment, so observers get a complete
                    // new list rather than incremental updates.
                    _itemViews.value = detailsFactory.getItemViews(
                        watchedVideos,
                        contentType,
                        CardStyle.LIGHT,
                        context = ContextType.WATCH_LIST
                    ).toList()
                }
                ContentType.AUDIO -> {
                    val watchedAudios = watchedManager.watchedAudios.value
                    episodes.addAll(watchedAudios.toList())
                    _itemViews.value = detailsFactory.getItemViews(
                         watchedAudios,
                         contentType,
                         CardStyle.LIGHT,
                        context = ContextType.WATCH_LIST

                    ).toList()
                }

                else -> {}
            }
        }
    }

    /**
     * The player receives only this one episode, as the one it starts with.
     */
    override fun getVideoPlayerContent(episode: Episode): VideoPlayerContent {
        return VideoPlayerContent(
            episodes = listOf(episode),
            launchEpisode = episode
        )
    }

}
