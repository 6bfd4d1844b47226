/*
 * Runs app startup on the IO dispatcher and publishes the result as an InitState flow. init loads
 * configuration, avatars and program lists, and passes the advertising id to analytics. It then
 * resolves the user, preferring one returned by migration, stores it in the session, sets up the
 * theme and cleans expired downloads. When no one is logged in and the current theme is not yet
 * downloaded, the view model registers itself as a download listener and finishes theme setup
 * after a download completes. The listener is removed in onCleared.
 */
package app.startup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.PianoAnalytics
import app.billing.AppConfig
import app.billing.ThemeManager
import app.profile3.ProfileSessionManager
import app.usecase.CleanExpiredDownloads
import app.usecase.GetAllProgramsUseCase
import app.usecase.GetAllThemesUseCase
import app.usecase.GetAvatarsUseCase
import app.usecase.GetConfigurationUseCase
import app.usecase.GetProgramsUseCase
import app.usecase.GetUserUseCase
import app.usecase.MigrateUser
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadRequestScheduler
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.allAvatars
import download.DownloadItem
import download.DownloadListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartupViewModel(
    private val context: Context,
    private val getAvatars: GetAvatarsUseCase,
    private val getUser: GetUserUseCase,
    private val getConfiguration: GetConfigurationUseCase,
    private val migration: MigrateUser,
    private val getAllThemes: GetAllThemesUseCase,
    private val getAllVideoProgram: GetProgramsUseCase,
    private val getAllAudioProgram: GetAllProgramsUseCase,
    private val cleanDownloadUseCase: CleanExpiredDownloads,
    private val downloadUseCase: DownloadRequestScheduler,
    private val session: ProfileSessionManager,
    private val downloadManager: DownloadManager2,
    private val themeManager: ThemeManager,
    private val pianoAnalyticsManager: PianoAnalytics
) : ViewModel(), DownloadListener {

    private val _state = MutableStateFlow(InitState())
    val state = _state.asStateFlow()

    /**
     * Set by initUser and read afterwards to derive isMigration, so it must be assigned before the
     * state update reads it.
     */
    private var legacyAppUser: User? = null

    private suspend fun initUser(): User? {
        legacyAppUser = migration.execute()
        // The migration result wins; otherwise the stored user is fetched, and the session
        // receives whichever value is used, possibly null.
        val userUsed = legacyAppUser ?: getUser.execute(true)
        session.setUser(userUsed)

        initTheme()
        cleanDownloadUseCase.execute()
        return userUsed
    }

    private suspend fun initTheme() {
        getAllThemes.execute(true)
        themeManager.setCurrentTheme()

        if(!session.isLoggedIn) {
            val currentTheme = themeManager.currentTheme
            // A missing theme, or one already on disk, is initialized at once; otherwise its
            // download is scheduled and onDownloadFinished completes the setup.
            if (currentTheme == null || downloadManager.isDownloaded(currentTheme)) {
                viewModelScope.launch {
                    themeManager.initCurrentTheme()
                }
            } else {
                downloadManager.addDownloadListener(this)
                downloadUseCase(currentTheme)
            }
        }

    }

    fun init(): Job {
        return viewModelScope.launch(Dispatchers.IO) {

            // 1. Load config
            val config = getConfiguration.execute()
            // A null config leaves the existing AppConfig.config in place.
            if(config != null)
                AppConfig.config = config

            // 2. Load avatars
            val avatars = getAvatars.execute(true)
            session.avatars.addAll(avatars.allAvatars())

            // 3. Load data used quickly
            getAllVideoProgram.execute(true)
            getAllAudioProgram.execute(true)

            // 4. Piano analytics with advertising id
            // Play services may be absent or unreachable; the id then stays unknown.
            val advertisingId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
            // Receives null when the id lookup failed.
            pianoAnalyticsManager.setAdvertisingId(advertisingId)

            // 5. Init user + theme
            _state.update {
                // initUser runs before the copy, so legacyAppUser is already set when isMigration
                // is computed.
                val user = initUser()
                it.copy(
                    initialized = true,
                    loggedInUser = user,
                    isMigration = legacyAppUser != null
                )
            }
        }
    }

    /**
     * Unregisters so the download manager stops calling back into a cleared view model.
     */
    override fun onCleared() {
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }

    /**
     * Any finished download reported to this listener triggers theme initialization; the item that
     * finished is not checked.
     */
    override fun onDownloadFinished(download: DownloadItem) {
        viewModelScope.launch {
            themeManager.initCurrentTheme()
        }
    }



}
