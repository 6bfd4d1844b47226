/*
 * Applies a chosen theme and color to the current profile and reports progress as Loading, Success
 * or Failure states on a shared flow. A SelectTheme event either applies the theme at once, or
 * registers this view model as a download listener and schedules the theme's download. The theme
 * is then applied when the download-finished callback arrives. The chosen color is kept in a field
 * between selection and application, and the listener is removed in onCleared.
 */
package app.themepreview

import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadRequestScheduler
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle
import com.ldf.solrevex.view.domain.model.GenericError
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Theme
import download.DownloadItem
import download.DownloadListener
import download.DownloadTheme
import app.download.dialog.DownloadErrorType
import app.profile3.ProfileEvent
import app.theme.SelectTheme
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.result.Result
import app.profile3.ProfileSessionManager
import app.billing.ThemeManager
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.usecase.SetTheme
import app.ui.viewmodel.ViewStateViewModel

class ThemePreviewViewModel(
    private val session: ProfileSessionManager,
    private val setProfileTheme: SetTheme,
    private val downloadUseCase: DownloadRequestScheduler,
    private val downloadManager: DownloadManager2,
    private val themeManager: ThemeManager
) : ViewStateViewModel(), DownloadListener {

    /**
     * With no replay or buffer, states emitted while nothing collects are dropped, and a collector
     * that subscribes later never sees them.
     */
    private val _uiState = MutableSharedFlow<ListResult<Profile>>()
    val uiState = _uiState.asSharedFlow()

    /**
     * Set when a theme is selected and read when the theme is applied, possibly after a download.
     * If a second selection comes before the first download finishes, its color is the one sent.
     */
    private var selectedThemeColor: String = ""

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            is SelectTheme -> viewModelScope.launch { selectTheme(event.theme, event.themeColor) }
        }
    }

    // A theme that is not downloaded yet is applied once its download finishes.
    private fun selectTheme(theme: Theme, themeColor: String) {
        viewModelScope.launch {
            _uiState.emit(LoadingState)
            selectedThemeColor = themeColor
            // The listener is registered before the download is scheduled, so the finish callback
            // reaches this view model.
            if (!downloadManager.isDownloaded(theme)) {
                downloadManager.addDownloadListener(this@ThemePreviewViewModel)
                downloadUseCase(theme)
            } else setThemeOnProfile(theme)
        }
    }

    private suspend fun setThemeOnProfile(theme: Theme) {
        val result =
            setProfileTheme.execute(
                session.ticket.orEmpty(),
                session.profileId,
                ThemeBundle(theme.mediaId, selectedThemeColor)
            )
        // Only a Success result updates the session profile and reinitialises ThemeManager. Any
        // other result becomes a single GenericError failure.
        val state = when (result) {
            is Result.Success -> {
                session.updateProfile(result.data as Profile)
                themeManager.initCurrentTheme()
                ListResult.Success(result.data)
            }
            else -> ListResult.Failure(listOf(GenericError))
        }
        _uiState.emit(state)
    }

    override fun onCleared() {
        // Unregisters so the download manager stops calling back into a cleared view model.
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }

    override fun onDownloadFinished(download: DownloadItem) {
        // Downloads of other kinds are ignored. The theme applied comes from the finished download
        // item, not from the original selection.
        if (download !is DownloadTheme) return
        viewModelScope.launch {
            setThemeOnProfile(download.theme)
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        // Errors on any download item, theme or not, emit a failure state.
        viewModelScope.launch { _uiState.emit(ListResult.Failure(listOf(GenericError))) }
    }
}
