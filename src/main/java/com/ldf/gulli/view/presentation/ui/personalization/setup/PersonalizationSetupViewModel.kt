/*
 * Refreshes a profile's favorites, progress and synced data once at creation and again after
 * download changes. The ViewModel registers itself as a DownloadListener in init and unregisters
 * in onCleared, and these two calls must stay paired. Status changes and removals each schedule a
 * refresh five seconds later, while the start, progress and queue callbacks do nothing.
 */
package com.ldf.gulli.view.presentation.ui.personalization.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.m3_2
import hc.FavoriteRepository
import hc.ProgressRepository
import hc.SyncRepository
import id.DownloadStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.ldf.solrevex.view.util.manager.BookmarkManager
import ve.DownloadManager
import app.billing.ThemeManager
import ve.WatchedManager
import vb.Download
import vb.DownloadListener
import xe.Session

class PersonalizationSetupViewModel(
  private val session: Session,
  private val themeManager: ThemeManager,
  private val bookmarkManager: BookmarkManager,
  private val downloadManager: DownloadManager,
  private val watchedManager: WatchedManager,
  private val favoriteRepository: FavoriteRepository,
  private val progressRepository: ProgressRepository,
  private val analytics: m3_2,
  private val syncRepository: SyncRepository
) : ViewModel(), DownloadListener {

  private val loadingState = MutableStateFlow(false)
  val loading = loadingState.asStateFlow()

  /**
   * Captured once, when the ViewModel is constructed.
   */
  private val startTimeMillis: Long = System.currentTimeMillis()

  init {
    downloadManager.addListener(this)
    viewModelScope.launch {
      refreshUserData()
    }
  }

  // Refreshes favorites, progress and synced data for the current account, one after another.
  private suspend fun refreshUserData() {
    // A missing account id is sent as an empty string. The three refreshes run in order, and each
    // waits for the previous one to finish.
    favoriteRepository.refresh(session.accountId() ?: "", session.profileId(), true)
    progressRepository.refresh(session.accountId() ?: "", session.profileId(), true)
    syncRepository.refresh(session.accountId() ?: "", session.profileId(), true)
  }

  override fun onDownloadStatusChanged(download: Download, status: DownloadStatus) {
    // Each call starts its own delayed refresh, so three status changes within five seconds lead
    // to three refreshes.
    scheduleRefresh(5000L)
  }

  override fun onDownloadStarted(download: Download) {
  }

  override fun onDownloadProgress(download: Download, progress: Int) {
  }

  override fun onDownloadQueued(download: Download?) {}

  override fun onDownloadRemoved(download: Download) {
    scheduleRefresh(5000L)
  }

  // Refreshes the user data once the given delay has passed.
  fun scheduleRefresh(delayMillis: Long) {
    // Pending delays are cancelled along with viewModelScope when the ViewModel is cleared, so no
    // refresh runs after that.
    viewModelScope.launch {
      delay(delayMillis)
      refreshUserData()
    }
  }

  public override fun onCleared() {
    // Unregistering here stops download callbacks from reaching this cleared ViewModel.
    downloadManager.removeListener(this)
    super.onCleared()
  }

}
