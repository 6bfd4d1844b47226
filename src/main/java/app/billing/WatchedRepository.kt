/*
 * Holds the watched episodes of one profile as separate video and audio state flows, fed by a
 * coroutine that collects the profile's stored episodes from the DAO. Switching profile restarts
 * that collection, then fetches up to 100 watched items and replaces the profile's stored rows.
 * Position updates are stored under the current profile and then passed to listeners; they are
 * dropped until setUserAndProfile has set both ids. clear stops collection and resets lists and
 * ids.
 */
package app.billing

import app.bookmark.dao.WatchedEpisodeDao
import app.mapper.toMobile
import app.mapper.toWatchedEntity
import app.result.Result
import app.usecase.GetWatchedListUseCase
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchedRepository(
    private val getWatchedList: GetWatchedListUseCase,
    private val watchedDAO: WatchedEpisodeDao
) {


    private val _watchedVideos = MutableStateFlow(emptyList<Episode>())
    val watchedVideos: StateFlow<List<Episode>> = _watchedVideos.asStateFlow()

    private val _watchedAudios = MutableStateFlow(emptyList<Episode>())
    val watchedAudios: StateFlow<List<Episode>> = _watchedAudios.asStateFlow()

    /**
     * Only one collection runs at a time, because each profile switch cancels the previous job.
     */
    private var collectJob: Job? = null
    private var currentUserId: String = ""
    private var currentProfileId: String = ""
    private val listeners = mutableListOf<WatchPositionListener>()

    fun addListener(listener: WatchPositionListener): Boolean {
        return listeners.add(listener)
    }

    fun removeListener(listener: WatchPositionListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * Initialize or switch the repository context.
     */
    suspend fun setUserAndProfile(profileId: String, userId: String) {
        this.currentUserId = userId
        this.currentProfileId = profileId

        // Stop previous collection
        collectJob?.cancel()

        // Start collecting the stored episodes of the new profile
        collectJob = CoroutineScope(Dispatchers.IO).launch {
            watchedDAO.getAllEpisodes(currentProfileId).collect { entities ->

                val allEpisodes = entities.map { it.toMobile() }
                
                // An episode whose content type is neither video nor audio lands in neither list,
                // so getPosition returns 0 for it.
                _watchedVideos.value = allEpisodes.filter { it.contentType == ContentType.VIDEO }
                _watchedAudios.value = allEpisodes.filter { it.contentType == ContentType.AUDIO }
            }
        }

        // Fetch the watched list and replace the stored episodes of the profile
        val result = getWatchedList.execute(userId, profileId, 100, 0)
        // A later call may have switched profile while the fetch ran, and then this result is
        // dropped so it can't replace the newer profile's rows; a failed fetch leaves stored rows
        // as they are.
        if (result !is Result.Success || currentProfileId != profileId) return
        watchedDAO.removeAllEpisodes(profileId)
        // Removing first means rows missing from the fetched list don't remain for this profile.
        watchedDAO.insertAllEpisodes((result.data as List<Episode>).map { it.toWatchedEntity(profileId) })
    }

    suspend fun addOrUpdatePosition(episode: Episode, sec: Int) {
        if (currentUserId.isBlank() || currentProfileId.isBlank()) {
            // If not initialized, we can't save to the correct profile
            return
        }

        val entity = episode.toWatchedEntity(currentProfileId, sec)
        watchedDAO.insertEpisode(entity)
        // Listeners hear of the new position only after the insert returns, and they are called on
        // the main dispatcher.
        withContext(Dispatchers.Main) {
            listeners.forEach { it.onWatchPositionUpdated(episode, sec) }
        }
    }

    fun clear() {
        // The blank ids also make addOrUpdatePosition return early until setUserAndProfile runs
        // again.
        collectJob?.cancel()
        _watchedVideos.value = emptyList()
        _watchedAudios.value = emptyList()
        currentProfileId = ""
        currentUserId = ""
    }

    /**
     * Get saved position synchronously.
     * Looks at the in-memory state populated from the stored episodes; 0 when none is found.
     */
    fun getPosition(mediaId: String, contentType: ContentType): Int {
        if (contentType == ContentType.VIDEO) {
            return _watchedVideos.value.find { it.mediaId == mediaId }?.watchedPosition ?: 0
        }
        if (contentType == ContentType.AUDIO) {
            return _watchedAudios.value.find { it.mediaId == mediaId }?.watchedPosition ?: 0
        }
        return 0
    }
}
