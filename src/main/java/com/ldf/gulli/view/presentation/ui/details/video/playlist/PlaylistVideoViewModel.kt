/*
 * Playlist video screen model that keeps the paged playlist state and its item list in private
 * mutable flows and exposes both read-only as pages and items.
 */
package com.ldf.gulli.view.presentation.ui.details.video.playlist

import hc.PlaylistRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tc.Dispatcher
import vc.PlaylistInitialState
import ve.DownloadManager
import ve.NetworkManager
import wc.BaseVideoViewModel
import xe.SessionManager

class PlaylistVideoViewModel(
    private val playlistRepository: PlaylistRepository,
    private val session: SessionManager,
    private val dispatcher: Dispatcher,
    private val networkManager: NetworkManager,
    downloadManager: DownloadManager
) : BaseVideoViewModel(downloadManager, networkManager) {
    /**
     * Typed Any so that it can hold PlaylistInitialState or other state objects.
     */
    private val pagesFlow = MutableStateFlow<Any>(PlaylistInitialState)
    val pages = pagesFlow.asStateFlow()
    private val itemsFlow = MutableStateFlow<List<Any>>(listOf())
    val items = itemsFlow.asStateFlow()

    private var loading = false
    private var playlistId = ""
}
