/*
 * Routes each value a flow emits to one target, with the integer kind given at construction
 * choosing the branch. Target must have the type that branch casts it to, or emit throws
 * ClassCastException. Kinds 0 and 2 push the value into a player or a holder. Kinds 3 and 4
 * collect values into a collection or count them. Kinds 5 and 6 map database entities and publish
 * the result into a manager's or repository's state. A kind with no branch, such as 1, drops the
 * value.
 */
package app.playback

import app.animation.HomeProfileViewModel
import app.home2.HomeViewModel
import app.mapper.BookmarkMapper
import app.mapper.EpisodeMapper
import app.billing.WatchedRepository
import app.profile3.AgeViewEvent
import app.profile3.ProfileEvent
import app.profile3.ProfileUpdatedEvent
import app.snapshot.StateHolder
import app.snapshot.StateValue
import com.jaltevo.lanviren.exoplayer.MusicService
import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.solrevex.view.domain.model.ageView
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * The kinds of the decompiler-merged [StateFlowCollector] that ran inside kotlinx-coroutines
 * (toCollection, count) or for other versions of MusicService, BookmarkManager and
 * WatchedRepository, which now collect in their own code. Nothing in the app creates these kinds.
 */
class StateFlowCollectorOtherKinds(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val canPlay = value as Boolean
                val service = target as MusicService
                // Pausing at the end of media items is the inverse of canPlay, so false makes
                // playback stop after the current item.
                service.exoplayer.setPauseAtEndOfMediaItems(!canPlay)
            }
            2 -> {
                val it = value as StateValue
                val activity = target as StateHolder
                activity.current.set(it)
            }
            3 -> {
                val collection = target as MutableCollection<Any?>
                collection.add(value)
            }
            4 -> {
                val ref = target as Ref.IntRef
                // Counts emissions without keeping them, so after three emits the ref holds its
                // starting value plus 3.
                ref.element += 1
            }
            5 -> {
                val bookmarks = value as List<BookmarkEntity>
                val mapped = bookmarks.map { BookmarkMapper.toDomain(it) }
                val manager = target as BookmarkManager
                // The mapped list is stored before tracking and read back afterwards, so the
                // published list is built from whatever the manager holds after tracking.
                manager.bookmarkList = mapped
                manager.batchManager.trackBookmarks(mapped)
                val bookmarkList = manager.bookmarkList
                // Entries marked TO_DELETE are dropped before publishing, so three bookmarks with
                // one of them TO_DELETE publish two programs.
                val profileBookmarks = bookmarkList.filter { it.state != BookmarkState.TO_DELETE }.map { it.program }
                val state = manager.currentProfileBookmarksState
                state.value = profileBookmarks
            }
            6 -> {
                emitSplitEpisodes(value as List<WatchedEpisodeEntity>)
            }
        }
    }

    /**
     * Splits the mapped episodes by content type, emitting the videos first and the audios second;
     * an item that is neither video nor audio goes into neither list.
     */
    private suspend fun emitSplitEpisodes(watchedEpisodesLocal: List<WatchedEpisodeEntity>) {
        val items = watchedEpisodesLocal.map { EpisodeMapper.toMobile(it) }
        val repository = target as WatchedRepository
        repository.watchedVideosState.emit(items.filter { it.contentType.isVideo() })
        repository.watchedAudiosState.emit(items.filter { it.contentType.isAudio() })
    }
}
