/*
 * Backs the downloaded program screen. init must be called first, since it sets the program and,
 * in a coroutine, removes expired downloads, appends this program's downloaded episodes for the
 * current profile to the inherited episodes list, and publishes the built items through itemViews.
 * Audio playback is started with PlayDownloadedProgramCoroutine. Video playback receives the same
 * episodes list, flagged as coming from downloads. The only event handled is DeleteProgram, which
 * removes every download of the program for the current profile.
 */
package app.download.dialog

import androidx.lifecycle.viewModelScope
import app.blocks.TypedItem
import app.feed.SeasonItemsProvider
import app.profile3.ProfileSessionManager
import app.billing.NetworkManager
import app.theme.DeleteProgram
import app.profile3.ProfileEvent
import app.ui.viewholder.EpisodePlayerViewModel
import app.usecase.CleanExpiredDownloads
import app.usecase.GetAllDownloadedEpisodesUseCase
import app.usecase.RemoveAllDownloadsForProgram
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.toContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadedProgramViewModel(
    private val sessionManager: ProfileSessionManager,
    private val getDownloadedEpisodes: GetAllDownloadedEpisodesUseCase,
    private val deleteDownloadedProgram: RemoveAllDownloadsForProgram,
    private val factory: SeasonItemsProvider,
    private val cleanDownloadUseCase: CleanExpiredDownloads,
    networkManager: NetworkManager,
    downloadManager: DownloadManager2,
    downloadUseCase: DownloadScheduler
) : EpisodePlayerViewModel(downloadManager, networkManager, downloadUseCase) {

    /**
     * This stays unset until init runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var program: DownloadedProgram

    /**
     * This holds an empty list until the coroutine started by init finishes building the items.
     */
    private val _itemViews = MutableStateFlow<List<TypedItem>>(emptyList())

    val itemViews: StateFlow<List<TypedItem>> = _itemViews.asStateFlow()

    fun init(program: DownloadedProgram) {
        this.program = program
        // init returns straight away; the cleaning, loading and publishing happen later, in this
        // order, inside one coroutine.
        viewModelScope.launch {
            // Expired downloads are cleaned before the episodes are queried, so the query only
            // runs once the cleaning has completed.
            cleanDownloadUseCase.execute()

            // This appends to episodes rather than replacing it, so earlier contents are kept.
            episodes.addAll(getDownloadedEpisodes.execute(program.id, sessionManager.profileId))
            // The items come from the same episodes list that getVideoPlayerContent hands to
            // the player.
            _itemViews.value = factory.getItemViews(episodes, program.type.toContentType(), ContextType.UNKNOWN, "")
        }
    }

    /**
     * This returns true as soon as the coroutine is launched, without waiting for playback to
     * begin or succeed.
     */
    override fun playAudioEpisode(episode: Episode, seekToLastPosition: Boolean): Boolean {
        // The coroutine object is cast to a suspend block type so that it can be passed to launch.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            block = PlayDownloadedProgramCoroutine(this, episode, null) as suspend CoroutineScope.() -> Unit
        )
        return true
    }

    override fun getVideoPlayerContent(episode: Episode): VideoPlayerContent {
        return VideoPlayerContent(
            episodes = episodes,
            launchEpisode = episode,
            fromDownload = true
        )
    }

    /**
     * Any event other than DeleteProgram throws ClassCastException before anything is
     * launched.
     */
    override fun onEvent(event: ProfileEvent) {
        // Only the delete event is sent to this view model
        event as DeleteProgram

        // Deletion runs on viewModelScope, so it lasts only as long as this view model does; the
        // single branch always matches because of the cast above.
        viewModelScope.launch {
            when (event) {
                is DeleteProgram -> deleteDownloadedProgram.execute(event.downloadedProgram, sessionManager.profileId)
            }
        }
    }
}
