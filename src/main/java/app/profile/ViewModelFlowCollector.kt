/*
 * Applies values from three ProfileViewModel flows to its fields. The code i picks the branch: 0
 * for bookmark lists, 1 for downloads, and any other value for profile events. Each applied update
 * is followed by emitState. Bookmarks are debounced through bookmarkUpdateJob on viewModelScope,
 * while downloads and events are applied at once in the collecting coroutine.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.profile3.ExclusionsEvent
import app.profile3.ProfileEvent
import app.profile3.ProfileUpdatedEvent
import app.profile3.ThemeSelection
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Bookmark
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ViewModelFlowCollector(private val viewModel: ProfileViewModel, private val i: Int) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        when (i) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val bookmarkListValue = (value as List<Bookmark>).map { it.program }

                // Cancelling the previous job drops any list that is still waiting. For example,
                // lists arriving at 0 ms and 300 ms leave only the second, which is applied at
                // about 800 ms.
                viewModel.bookmarkUpdateJob?.cancel()

                // Debounce: only the latest bookmark list is applied after the delay
                viewModel.bookmarkUpdateJob = viewModel.viewModelScope.launch {
                    delay(500L)
                    viewModel.apply {
                        currentBookmarks = bookmarkListValue
                        emitState()
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val downloadValue = value as List<DownloadedProgram>
                viewModel.apply {
                    currentDownloads = downloadValue
                    emitState()
                }
            }
            else -> {
                // A null event falls through to else and is ignored, while a value that is not a
                // ProfileEvent throws.
                when (val profileEvent = value as ProfileEvent?) {
                    is ProfileUpdatedEvent -> {
                        viewModel.currentProfileLiveDataSource.value = profileEvent.updatedProfile
                        viewModel.emitState()
                    }
                    is ExclusionsEvent -> viewModel.emitState()
                    is ThemeSelection -> viewModel.emitState()
                    else -> {}
                }
            }
        }
    }
}
