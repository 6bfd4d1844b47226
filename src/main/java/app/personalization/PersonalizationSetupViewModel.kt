/*
 * Drives the personalization setup screen. On creation it switches the session to the pending
 * profile, ensures the current profile theme is downloaded, then runs a ready check. The check
 * initialises the theme, points the bookmark and watched stores at the profile, prefetches
 * programs and the video, audio and game homes, and then sets isReady. The ViewModel registers as
 * a download listener only when a theme download is scheduled, and both success and error lead to
 * the same ready check. startTime is shared by every check, so the minimum display time counts
 * from construction.
 */
package app.personalization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ThemeManager
import app.billing.WatchedRepository
import app.download.dialog.DownloadErrorType
import app.profile3.ProfileSessionManager
import app.usecase.GetHomeUseCase
import app.usecase.GetHomeUseCase2
import app.usecase.GetProgramsUseCase
import app.usecase.GetVideoHomeUseCase
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadRequestScheduler
import com.ldf.solrevex.view.util.manager.BookmarkManager
import download.DownloadItem
import download.DownloadListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalizationSetupViewModel(
    private val session: ProfileSessionManager,
    private val themeManager: ThemeManager,
    private val bookmarkManager: BookmarkManager,
    private val downloadManager: DownloadManager2,
    private val watchedManager: WatchedRepository,
    private val getVideoHome: GetVideoHomeUseCase,
    private val getAudioHome: GetHomeUseCase2,
    private val downloadUseCase: DownloadRequestScheduler,
    private val getAllVideoProgram: GetProgramsUseCase,
    private val getGameHome: GetHomeUseCase
) : ViewModel(), DownloadListener {

    // Internal ready state
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /**
     * Captured once; launchReadyCheck measures elapsed time from here, not from its own start.
     */
    private val startTime = System.currentTimeMillis()

    init {
        // The profile switch runs first in this coroutine, so the theme lookup below uses the
        // switched session.
        viewModelScope.launch {
            session.switchToPendingProfile()


            downloadThemeIfNecessary()
        }
    }

    private fun downloadThemeIfNecessary() {
        // With no current theme, the ready check starts immediately.
        themeManager.currentProfileTheme?.let { theme ->
            if (!downloadManager.isDownloaded(theme)) {
                // Registered before scheduling so the finish or error callback reaches this
                // ViewModel.
                downloadManager.addDownloadListener(this)
                downloadUseCase(theme)
            } else {
                // Si déjà téléchargé → lancer directement la préparation
                launchReadyCheck()
            }
        } ?: launchReadyCheck()
    }

    /**
     * Update download listeners to check if is ready
     */
    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        // An error still leads to readiness, with a 5000 ms minimum instead of the default 4000
        // ms.
        launchReadyCheck(5000)
    }

    override fun onDownloadFinished(download: DownloadItem) {
        launchReadyCheck(5000)
    }

    fun launchReadyCheck(minimumDisplayTime: Long = 4000) {
        viewModelScope.launch {
            themeManager.initCurrentTheme()
            // Update resources managers
            bookmarkManager.setUserAndProfile(session.currentProfileId, session.ticket ?: "")
            watchedManager.setUserAndProfile(session.currentProfileId, session.ticket ?: "")

            // Preload important UI data
            getAllVideoProgram.execute(forceRefresh = true)
            prefetchHome()

            // Minimum visible animation duration
            val elapsed = System.currentTimeMillis() - startTime
            // Example: 1500 ms after construction with a 4000 ms minimum, it waits 2500 ms more;
            // past 4000 ms there is no delay.
            if (elapsed < minimumDisplayTime) {
                delay(minimumDisplayTime - elapsed)
            }
            // Reached only after every preload call returns; an exception from any of them leaves
            // isReady false.
            _isReady.value = true
        }
    }

    /**
     * The three fetches run one after another with forced refresh, each passing the ticket (or "")
     * and session.profileId.
     */
    private suspend fun prefetchHome() {
        getVideoHome.execute(session.ticket ?: "", session.profileId, true)
        getAudioHome.execute(session.ticket ?: "", session.profileId, true)
        getGameHome.execute(session.ticket ?: "", session.profileId, true)
    }

    override fun onCleared() {
        // Called whether or not the listener was ever added.
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }
}
