/*
 * Game details screen model that listens to the download manager and reacts only to
 * DownloadCompleted downloads, updating or refreshing them in viewModelScope coroutines. Game
 * events reach it through handleEvent. It unregisters itself from the manager when cleared.
 */
package com.ldf.gulli.view.presentation.ui.game.details

import androidx.lifecycle.viewModelScope
import id.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sc.Event
import sc.GameEvent
import vc.GameDetailsInitialState
import ve.DownloadManager
import vb.Download
import vb.DownloadCompleted
import vb.DownloadListener
import xc.BaseViewModel

class GameDetailsViewModel(private val downloadManager: DownloadManager) : BaseViewModel(), DownloadListener {

    private val stateFlow = MutableStateFlow<Any>(GameDetailsInitialState)
    val state = stateFlow.asStateFlow()

    override fun onCleared() {
        // Removes this listener before the model is cleared, so no callbacks reach it afterwards.
        downloadManager.removeListener(this)
        super.onCleared()
    }

    override fun onDownloadCompleted(download: Download) {
        if (download !is DownloadCompleted) return

        viewModelScope.launch { updateDownload(download) }
    }

    override fun onDownloadProgress(download: Download, progress: Int) {
    }

    override fun onDownloadRemoved(download: Download) {
    }

    override fun onDownloadStarted(download: Download) {
    }

    /**
     * Any status change on a completed download triggers a full refresh, whatever the new status
     * is.
     */
    override fun onDownloadStatusChanged(download: Download, status: DownloadStatus) {
        if (download !is DownloadCompleted) return

        viewModelScope.launch { refreshDownloads() }
    }

    fun handleEvent(event: Event) {
        // Events that are not GameEvent throw ClassCastException here.
        val gameEvent = event as GameEvent
        viewModelScope.launch { handleGameEvent(gameEvent) }
    }
}
