/*
 * Screen model for one downloaded program. Its state list mixes Episode items with other entries.
 * Download events rewrite the progress and state of the matching episode in that list, and
 * onDownloadAction just drops the episode from the list.
 */
package com.ldf.gulli.view.presentation.ui.download

import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import id.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import oa.DownloadedProgramRepository
import download.DownloadEvent
import sc.Event
import tc.ProgramFactory
import ve.DownloadManager
import ve.NetworkManager
import wc.BaseVideoViewModel
import xe.SessionManager
import z2.DownloadStorage

class DownloadedProgramViewModel(
  private val sessionManager: SessionManager,
  private val repository: DownloadedProgramRepository,
  private val storage: DownloadStorage,
  private val factory: ProgramFactory,
  networkManager: NetworkManager,
  downloadManager: DownloadManager
) : BaseVideoViewModel(downloadManager, networkManager) {

  private val stateFlow = MutableStateFlow<List<Any>>(listOf())
  val state = stateFlow.asStateFlow()
  private var downloadedProgram: DownloadedProgram? = null

  /**
   * Returns true at once; the episode, matched by id, leaves the list later in a coroutine, and
   * non-Episode entries are kept.
   */
  override fun onDownloadAction(episode: Episode, force: Boolean): Boolean {
    viewModelScope.launch {
      stateFlow.value = stateFlow.value.filterNot { it is Episode && it.id == episode.id }
    }
    return true
  }

  fun handleEvent(event: Event) {
    // Any event that is not a DownloadEvent throws ClassCastException here.
    val downloadEvent = event as DownloadEvent
    viewModelScope.launch { handleDownloadEvent(downloadEvent) }
  }

  private fun handleDownloadEvent(event: DownloadEvent) {
    // Events for other programs are ignored, and so are episodes not found in the list (index -1).
    if (event.programId == downloadedProgram?.id) {
      // A copy is edited so that the list already held by stateFlow is not changed in place.
      val items = stateFlow.value.toMutableList()
      val index = items.indexOfFirst {
        when (it) {
          is Episode -> it.id == event.episodeId
          else -> false
        }
      }
      if (index >= 0) {
        when (val item = items[index]) {
          is Episode -> {
            // CANCELLED and FAILED reset the episode to AVAILABLE with progress 0. COMPLETED and
            // DOWNLOADING take the event's progress, PAUSED keeps the old progress, and any other
            // status leaves the episode as it was.
            val episode = when (event.status) {
              DownloadStatus.CANCELLED -> {
                item.copy(
                  downloadProgress = 0, downloadState = DownloadState.AVAILABLE
                )
              }
              DownloadStatus.COMPLETED -> {
                item.copy(
                  downloadProgress = event.progress, downloadState = DownloadState.DOWNLOADED
                )
              }
              DownloadStatus.DOWNLOADING -> {
                item.copy(
                  downloadProgress = event.progress, downloadState = DownloadState.DOWNLOADING
                )
              }
              DownloadStatus.FAILED -> {
                item.copy(
                  downloadProgress = 0, downloadState = DownloadState.AVAILABLE
                )
              }
              DownloadStatus.PAUSED -> {
                item.copy(
                  downloadState = DownloadState.PAUSED
                )
              }
              else -> {
                item.copy()
              }
            }
            items[index] = episode
            // tryEmit on a MutableStateFlow always succeeds; if the new list equals the old one,
            // as in the unchanged case, collectors see no update.
            stateFlow.tryEmit(items)
          }
          else -> {}
        }
      }
    }
  }
}
