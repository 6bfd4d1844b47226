/*
 * Turns a content type and a string tag into a list of item views in uiState, plus an optional
 * header title. getData sends bookmark and download tags to local sources and every other tag to
 * remote use cases. Remote results are appended to allContents, which holds the accumulated list
 * and sets the paging offset, and each change is re-rendered through programListFactory.
 */
package programlist

import androidx.lifecycle.viewModelScope
import app.blocks.ContentItem
import app.feed.ContentItemProvider
import app.profile3.ProfileSessionManager
import app.result.NetworkFailure
import app.result.Result
import app.ui.viewmodel.ViewStateViewModel
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.usecase.GetDownloadedProgramsUseCase
import app.usecase.GetListUseCase
import app.usecase.GetPlaylistsUseCase
import app.usecase.GetVideoListUseCase
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.ListResult
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.filteredBy
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProgramListViewModel(
    private val getVideoProgramList: GetVideoListUseCase,
    private val getAudioProgramList: GetListUseCase,
    private val getAudioPlaylists: GetPlaylistsUseCase,
    private val bookmarkManager: BookmarkManager,
    private val session: ProfileSessionManager,
    private val programListFactory: ContentItemProvider,
    private val getDownloadedPrograms: GetDownloadedProgramsUseCase,
) : ViewStateViewModel() {

    /**
     * Accumulates every loaded Content across calls, and its size is sent as the offset of the
     * next remote page. For example, with 20 items held, the next request starts at 20. Nothing
     * here clears it.
     */
    private val allContents = mutableListOf<Content>()

    /**
     * Starts as Loading and is never set back to Loading, so a repeat call keeps showing the
     * previous list until new data arrives.
     */
    private val _uiState = MutableStateFlow<ListResult2<List<ContentItem>>>(LoadingState2)
    val uiState: StateFlow<ListResult2<List<ContentItem>>> = _uiState.asStateFlow()

    private val _headerTitle = MutableStateFlow<String?>(null)
    val headerTitle: StateFlow<String?> = _headerTitle.asStateFlow()

    // ── Public API ────────────────────────────────────────────────────────────

    fun getData(contentType: ContentType, tag:  String) {
        viewModelScope.launch {
            // Tags are matched exactly: only these four strings go to local sources, and any other
            // string is treated as a remote path.
            when (tag) {
                "LINK_MORE_AUDIO_BOOKMARK",
                "LINK_MORE_VIDEO_BOOKMARK" -> fetchBookmarks(contentType)

                "LINK_MORE_AUDIO_DOWNLOAD",
                "LINK_MORE_VIDEO_DOWNLOAD" -> getDownloadedPrograms(contentType)

                else -> fetchData(contentType, tag)
            }
        }
    }

    // ── Remote data ───────────────────────────────────────────────────────────

    private fun fetchData(type:  ContentType, tag: String) {
        viewModelScope.launch {
            val result = if (type == ContentType.AUDIO && tag.contains("categories")) {
                // Audio category playlists load only once. If anything is already held, the
                // current list is re-emitted instead of fetching again.
                if (allContents.isNotEmpty()) {
                    refreshItems(type)
                    return@launch
                }
                getAudioPlaylists.execute(
                    session.ticket.orEmpty(),
                    session.profileId,
                    tag,
                )
            } else {
                // Split the tag into a path and its query parameters.
                val path = tag.substringBefore("?")
                // With no "?", the query part is empty, so the map is empty. For
                // "news?sort=new&page=", this gives path "news" and {sort=new, page=""}. A pair
                // without "=" maps its whole text to itself, and a repeated key keeps its last
                // value.
                val queryParams = tag.substringAfter("?", "")
                    .split("&")
                    .filter { it.isNotEmpty() }
                    .associate { it.substringBefore("=") to it.substringAfter("=") }

                if (type == ContentType.AUDIO) {
                    // Asks for a page of 10 starting at the number of items already held.
                    getAudioProgramList.execute(
                        session.ticket.orEmpty(),
                        session.profileId,
                        path,
                        allContents.size,
                        10,
                        queryParams.toMap(),
                    )
                } else {
                    getVideoProgramList.execute(
                        session.ticket.orEmpty(),
                        session.profileId,
                        path,
                        allContents.size,
                        10,
                        queryParams.toMap(),
                    )
                }
            }

            when (result) {
                is Result.Success -> {
                    // A ListResult also supplies the header title, falling back to "Programmes"
                    // when its name is blank. A bare list is cast without checking its element
                    // type. Any other payload adds nothing but still re-renders.
                    val newItems = when (val data = result.data) {
                        is ListResult -> {
                            _headerTitle.value = data.name.ifBlank { "Programmes" }
                            data.items
                        }

                        is List<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            data as List<Content>
                        }
                        else -> emptyList()
                    }
                    allContents.addAll(newItems)
                    refreshItems(type)
                }

                is Result.Error, is Result.Exception, NetworkFailure -> {
                    // A failure only replaces the screen when nothing has been loaded. If earlier
                    // pages exist, they stay visible and the error is dropped.
                    if (allContents.isEmpty()) emitNetworkFailure()
                }
            }
        }
    }

    // ── Local sources ─────────────────────────────────────────────────────────

    private suspend fun fetchBookmarks(type: ContentType) {
        // Reads one snapshot of the current bookmarks instead of observing them, so later bookmark
        // changes do not reach the screen.
        val bookmarks = bookmarkManager.currentProfileBookmarks.value.map { it.program }.filteredBy(type)
        allContents.addAll(bookmarks.toList())
        _uiState.value =
            ListResult2.Success(programListFactory.getItemViews(bookmarks.toList(), type, ContextType.PROGRAM_LIST, null))
    }

    private suspend fun getDownloadedPrograms(type: ContentType) {
        // collect suspends while the flow emits and re-renders on each emission. These items are
        // not added to allContents.
        getDownloadedPrograms
            .asFlow(session.profileId, type)
            .collect { items ->
                _uiState.value =
                    ListResult2.Success(programListFactory.getItemViews(items.toList(), type, ContextType.PROGRAM_LIST, null))
            }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private suspend fun refreshItems(type: ContentType) {
        _uiState.value =
            ListResult2.Success(programListFactory.getItemViews(allContents.toList(), type, ContextType.PROGRAM_LIST, null))
    }

    private fun emitNetworkFailure() {
        _uiState.value = ListResult2.Failure(listOf(NetworkError))
    }
}
