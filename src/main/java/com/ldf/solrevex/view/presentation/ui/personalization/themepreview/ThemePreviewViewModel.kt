/*
 * Sends the user's theme choice to the server and reports the outcome as a one-shot event. onEvent
 * starts fetchTheme in viewModelScope. fetchTheme reads the session's access token and session id
 * and sends a ThemeBundle built from the theme's media id and selectedMediaId. On success it
 * stores the returned profile, applies the theme, then emits Success; any other result emits
 * Error. The view model also listens for downloads: any download change re-applies the theme, and
 * it unregisters itself from the download manager when cleared.
 */
package com.ldf.solrevex.view.presentation.ui.personalization.themepreview

import action.ThemeAction
import action.ThemeSelected
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle
import com.ldf.solrevex.view.domain.model.GenericError
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Theme
import download.CompletedDownload
import download.Download
import download.DownloadListener
import errors.errorOf
import event.ThemeEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import manager.DownloadManager
import app.billing.ThemeManager
import app.repository.ThemeRepository
import resource.Resource
import session.Session
import status.DownloadStatus

class ThemePreviewViewModel(
    private val session: Session,
    private val themeRepository: ThemeRepository,
    private val downloadManager: DownloadManager,
    private val themeManager: ThemeManager
) : BaseViewModel(), DownloadListener {
    /**
     * With no replay and no buffer, emit waits until current collectors take the event, and an
     * event emitted with no collector is lost, so a screen that subscribes late misses earlier
     * results.
     */
    private val mutableEvents = MutableSharedFlow<ThemeEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * fetchTheme reads this when the request is built, so it must be set before onEvent is called.
     */
    var selectedMediaId = ""

    private suspend fun fetchTheme(theme: Theme) {
        val accessToken = session.getAccessToken().orEmpty()
        val sessionId = session.getSessionId()
        val themeBundle = ThemeBundle(theme.mediaId, selectedMediaId)
        val event = when (val result = themeRepository.requestTheme(accessToken, sessionId, themeBundle)) {
            is Resource.Success -> {
                // The success payload must be a Profile, because any other type makes this cast
                // throw inside the coroutine.
                val profile = result.data as Profile
                // The profile is stored before applyTheme runs and before any collector sees
                // Success.
                session.updateProfile(profile, false)

                themeManager.applyTheme()

                ThemeEvent.Success(result.data)
            }
            else -> ThemeEvent.Error(errorOf(GenericError))
        }

        mutableEvents.emit(event)
    }

    fun onEvent(event: ThemeAction) {
        // Only ThemeSelected is accepted, and any other ThemeAction makes this cast throw on the
        // caller's thread.
        val themeSelected = event as ThemeSelected
        viewModelScope.launch { fetchTheme(themeSelected.theme) }
    }

    override fun onDownloadsChanged(download: Download, status: DownloadStatus) {
        // Every status change of any download re-applies the theme.
        viewModelScope.launch { themeManager.applyTheme() }
    }

    override fun onDownloadPaused(download: Download) {
    }

    override fun onDownloadProgress(download: Download, progress: Int) {
    }

    override fun onDownloadRemoved(download: Download) {
    }

    override fun onDownloadCompleted(download: Download) {
        // Completions of any other Download type are ignored.
        if (download !is CompletedDownload) {
            return
        }

        viewModelScope.launch { download.handle() }
    }

    override fun onCleared() {
        downloadManager.unregisterListener(this)
        super.onCleared()
    }
}
