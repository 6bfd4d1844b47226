/*
 * Builds the app-wide managers for analytics, billing, consent, bookmarks, downloads, deep links,
 * preferences, themes and watch history from use cases, DAOs and other managers. Dagger resolves
 * parameters first, so the providers form a chain: PreferenceStore feeds BatchManager, and both
 * feed ConsentManager along with the ad manager from ServiceModule. ConsentManager, ThemeManager
 * and BatchManager then feed ProfileSessionManager, which PianoAnalytics and BillingManager take
 * in turn. Dagger rejects a cycle at compile time, so a new parameter must not lead back to the
 * provider asking for it. No method is scoped, so each injection point gets a freshly built
 * object.
 */
package app.di2

import android.content.Context

import app.analytics4.PianoAnalytics
import app.analytics4.PlayerTracker

import app.billing.BatchManager
import app.billing.BillingManager
import app.billing.DeeplinkHandler
import app.billing.ConsentManager
import app.billing.MediaLauncher
import app.billing.NetworkManager
import app.billing.PreferenceStore
import app.billing.ThemeManager
import app.billing.WatchedRepository

import app.bookmark.dao.BookmarkDao
import app.bookmark.dao.WatchedEpisodeDao

import app.browser.LanviRenAdManager
import app.browser.PlaybackAnalyticsListener

import environment.AppEnvironment
import toast.Toaster

import app.profile3.ProfileSessionManager

import app.usecase.AddDownloadUseCase
import app.usecase.GetAllBookmarksUseCase
import app.usecase.GetDownloadStateUseCase
import app.usecase.GetGameUseCase
import app.usecase.GetProfileUseCase
import app.usecase.GetThemeColorUseCase
import app.usecase.GetThemeUseCase
import app.usecase.GetWatchedListUseCase
import app.usecase.RemoveDownloadForEpisode
import app.usecase.ReplayTokenGenerator
import app.usecase.SubscribeUser
import app.usecase.TokenizeAudio
import app.usecase.TokenizeGame
import app.usecase.TokenizeUseCase
import app.usecase.UpdateDownloadStateUseCase

import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.solrevex.view.util.manager.BookmarkManager

import dagger.Provides

object ManagerModule {

    @Provides
    fun providesBatchManager(
        context: Context,
        environment: AppEnvironment,
        preferenceManager: PreferenceStore,
    ): BatchManager {
        return BatchManager(context, environment, preferenceManager)
    }

    @Provides
    fun providesBillingManager(
        context: Context,
        sessionManager: ProfileSessionManager,
        subscribeUseCase: SubscribeUser,
    ): BillingManager {
        return BillingManager(context, sessionManager, subscribeUseCase)
    }

    @Provides
    fun providesBookmarkManager(
        context: Context,
        getAllBookmarks: GetAllBookmarksUseCase,
        bookmarkDAO: BookmarkDao,
        pianoAnalyticsManager: PianoAnalytics,
        batchManager: BatchManager,
    ): BookmarkManager {
        return BookmarkManager(context, getAllBookmarks, bookmarkDAO, pianoAnalyticsManager, batchManager)
    }

    @Provides
    fun providesDeeplinkManager(
        context: Context,
        getGameByIdUseCase: GetGameUseCase,
        launcher: MediaLauncher,
        sessionManager: ProfileSessionManager,
        pianoAnalyticsManager: PianoAnalytics,
    ): DeeplinkHandler {
        // The constructor takes the launcher and session before the game use case, so the
        // arguments are reordered from the parameter list.
        return DeeplinkHandler(context, launcher, sessionManager, getGameByIdUseCase, pianoAnalyticsManager)
    }

    @Provides
    fun providesDidomiManager(
        context: Context,
        preferenceManager: PreferenceStore,
        environment: AppEnvironment,
        batchManager: BatchManager,
        solrevexAdManager: LanviRenAdManager,
    ): ConsentManager {

        // The environment comes before the preference store here, the reverse of the parameters,
        // to match the ConsentManager constructor.
        return ConsentManager(context, environment, preferenceManager, batchManager, solrevexAdManager)
    }

    @Provides
    fun providesDownloadManager(
        context: Context,
        toaster: Toaster,
        sessionManager: ProfileSessionManager,
        tokenizeVideo: TokenizeUseCase,
        tokenizeAudio: TokenizeAudio,
        tokenizeGame: TokenizeGame,
        generateToken: ReplayTokenGenerator,
        addDownload: AddDownloadUseCase,
        updateDownload: UpdateDownloadStateUseCase,
        getDownloadState: GetDownloadStateUseCase,
        deleteEpisode: RemoveDownloadForEpisode,
    ): DownloadManager2 {
        // Passed by position in the order of the DownloadManager2 constructor; the Toaster comes
        // from ToolsModule and the session, tokenizers and download-state use cases all arrive
        // through Dagger.
        return DownloadManager2(
            context,
            toaster,
            sessionManager,
            tokenizeVideo,
            tokenizeAudio,
            tokenizeGame,
            generateToken,
            addDownload,
            updateDownload,
            getDownloadState,
            deleteEpisode
        )
    }

    @Provides
    fun providesMediametrieManager(
        context: Context,
        didomiManager: ConsentManager,
    ): PlayerTracker {
        // The tracker receives the consent manager, so it can only be built after ConsentManager
        // and everything that manager needs.
        return PlayerTracker(context, didomiManager)
    }

    @Provides
    fun providesNetworkManager(
        context: Context,
    ): NetworkManager {
        return NetworkManager(context)
    }

    @Provides
    fun providesPianoAnalyticsManager(
        context: Context,
        sessionManager: ProfileSessionManager,
        themeManager: ThemeManager,
        environment: AppEnvironment,
        preferenceManager: PreferenceStore,
    ): PianoAnalytics {
        // The environment goes before the session and theme manager, matching the PianoAnalytics
        // constructor rather than the parameter order.
        return PianoAnalytics(context, environment, sessionManager, themeManager, preferenceManager)
    }

    @Provides
    fun providesPreferenceManager(
        context: Context
    ): PreferenceStore {
        return PreferenceStore(context)
    }

    @Provides
    fun providesSessionManager(
        didomiManager: ConsentManager,
        getProfile: GetProfileUseCase,
        themeManager: ThemeManager,
        batchManager: BatchManager,
    ): ProfileSessionManager {
        // ConsentManager, ThemeManager and BatchManager are built before the session, so none of
        // their providers may ask for ProfileSessionManager or Dagger reports a cycle.
        return ProfileSessionManager(didomiManager, getProfile, themeManager, batchManager)
    }

    @Provides
    fun providesThemeManager(
        context: Context,
        getColorById: GetThemeColorUseCase,
        getThemeById: GetThemeUseCase,
    ): ThemeManager {
        return ThemeManager(context, getColorById, getThemeById)
    }

    @Provides
    fun providesTrackingManager(
        pianoAnalyticsManager: PianoAnalytics,
    ): PlaybackAnalyticsListener {
        return PlaybackAnalyticsListener(pianoAnalyticsManager)
    }

    @Provides
    fun providesWatchedManager(
        getWatchedListUseCase: GetWatchedListUseCase,
        watchedDAO: WatchedEpisodeDao,
    ): WatchedRepository {
        // The repository gets both the watched-list use case and the WatchedEpisodeDao as its two
        // inputs.
        return WatchedRepository(getWatchedListUseCase, watchedDAO)
    }
}
