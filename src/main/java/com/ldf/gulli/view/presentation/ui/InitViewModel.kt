/*
 * Keeps the startup UI state in a StateFlow and coordinates user, session and theme loading.
 * loadUser takes the user from the stored token payload, or from a remote refresh when the payload
 * has none. It then loads the session and the theme. For a logged-out session whose assigned theme
 * has not finished downloading, the model registers itself as a download listener and starts that
 * download. On completion, loadUser runs again.
 */
package com.ldf.gulli.view.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.m3_2
import com.ldf.solrevex.view.domain.model.User
import account.ApiClient
import account.AuthManager
import account.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.InitUiState
import token.TokenStore
import settings.SettingsStore
import download.Download
import download.DownloadListener
import info.DownloadInfo
import manager.DownloadManager
import app.billing.ThemeManager
import session.Session
import app.billing.Preferences

class InitViewModel(
    private val userRepository: UserRepository,
    private val authManager: AuthManager,
    private val settingsStore: SettingsStore,
    private val tokenStore: TokenStore,
    private val apiClient: ApiClient,
    private val analyticsTracker: m3_2,
    private val preferences: Preferences,
    private val session: Session,
    private val downloadManager: DownloadManager,
    private val themeManager: ThemeManager,
) : ViewModel(), DownloadListener {

    /**
     * Only the theme field is changed later, through copy.
     */
    private val _uiState = MutableStateFlow(InitUiState(false, null, false))
    val uiState: StateFlow<InitUiState> = _uiState.asStateFlow()

    private var user: User? = null

    // Uses the stored user or refreshes it remotely, then loads the session and the theme.
    private suspend fun loadUser(): User {
        user = tokenStore.getPayloadAsUser()
        // Used only when the token payload gives no user. The shown code does not read the cached
        // field when choosing this fallback.
        val currentUser = user ?: authManager.refreshUserInfo(true)
        session.onUserUpdated(currentUser)
        loadSessionAndTheme()
        return currentUser
    }

    private suspend fun loadSessionAndTheme() {
        // The session and theme are loaded before isLoggedIn and assignedTheme are read below.
        apiClient.loadSession(true)
        themeManager.loadTheme(null)
        val shouldLoadTheme = session.isLoggedIn
        if (!shouldLoadTheme) {
            val theme = themeManager.assignedTheme
            if (theme != null && !downloadManager.isCompleted(theme)) {
                // The listener is added before start so that the completion callback reaches this
                // model.
                downloadManager.runWhenReady {
                    downloadManager.addListener(this@InitViewModel)
                    downloadManager.start(theme)
                }
            } else {
                // The theme is either absent or already downloaded, so it can be published to the
                // UI at once.
                viewModelScope.launch {
                    _uiState.value = _uiState.value.copy(theme = themeManager.assignedTheme)
                }
            }
        }
    }

    override fun onDownloadAdded(download: Download, info: DownloadInfo?) {}

    override fun onDownloadRemoved(download: Download) {}

    override fun onDownloadProgress(download: Download, progress: Int) {}

    override fun onDownloadCancelled(download: Download?) {}

    /**
     * Any completed download reruns loadUser. If the theme now reports as completed, that rerun
     * takes the publishing branch.
     */
    override fun onDownloadCompleted(download: Download) {
        viewModelScope.launch {
            loadUser()
        }
    }

    override fun onCleared() {
        // Unregisters so the manager stops calling back into a cleared model.
        downloadManager.removeListener(this)
        super.onCleared()
    }
}
