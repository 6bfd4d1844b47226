/*
 * Tells Dagger how to build the feed's item providers and view builders, each from the Context,
 * the profile session and whichever managers, repositories or DAOs it needs. Dagger picks each
 * method by its return type, so the method names play no part in the binding. Dagger resolves
 * every parameter from other providers, such as those in ManagerModule, before it calls the
 * method. None of these methods has a scope annotation, so Dagger runs them again for each
 * injection and each consumer gets its own instance.
 */
package app.di2

import android.content.Context

import app.bookmark.dao.MotherProgramDao

import app.billing.ThemeManager
import app.billing.WatchedRepository

import app.feed.BlockItemProvider
import app.feed.ContentItemProvider
import app.feed.ContinueWatchingItemViews
import app.feed.EpisodeItemViewProvider
import app.feed.HomeItemProvider
import app.feed.HomeItemViewBuilder
import app.feed.ProfileItemProvider
import app.feed.SeasonItemsProvider
import app.feed.ThemeItemsProvider

import app.profile3.ProfileSessionManager

import com.ldf.gulli.view.data.download.DownloadManager2

import dagger.Provides

object FeatureFactoryModule {

    @Provides
    fun providesDetailsFactory(
        context: Context,
        session: ProfileSessionManager,
        downloadManager: DownloadManager2,
        watchedManager: WatchedRepository,
        motherProgramDAO: MotherProgramDao,
    ): EpisodeItemViewProvider {
        // Arguments are passed by position, so their order must follow the EpisodeItemViewProvider
        // constructor, not the order of the parameters above.
        return EpisodeItemViewProvider(context, session, downloadManager, watchedManager, motherProgramDAO)
    }

    @Provides
    fun providesDownloadedProgramFactory(
        context: Context,
        downloadManager: DownloadManager2,
        sessionManager: ProfileSessionManager
    ): SeasonItemsProvider {
        // The session goes before the download manager, the reverse of the parameter list, because
        // that is the order SeasonItemsProvider takes them in.
        return SeasonItemsProvider(context, sessionManager, downloadManager)
    }

    @Provides
    fun providesPersonalizationFactory(
        context: Context,
        themeManager: ThemeManager
    ): ThemeItemsProvider {
        return ThemeItemsProvider(context, themeManager)
    }

    @Provides
    fun providesProfileFactory(
        context: Context,
        sessionManager: ProfileSessionManager,
        themeManager: ThemeManager
    ): HomeItemProvider {
        return HomeItemProvider(context, sessionManager, themeManager)
    }

    @Provides
    fun providesProgramListFactory(
        context: Context,
        session: ProfileSessionManager,
    ): ContentItemProvider {
        return ContentItemProvider(context, session)
    }

    @Provides
    fun providesSearchFactory(
        context: Context,
        sessionManager: ProfileSessionManager
    ): BlockItemProvider {
        return BlockItemProvider(context, sessionManager)
    }

    @Provides
    fun providesUserProfilesFactory(
        context: Context,
        session: ProfileSessionManager
    ): ProfileItemProvider {
        return ProfileItemProvider(context, session)
    }

    @Provides
    fun providesViewItemFactory(
        context: Context,
        sessionManager: ProfileSessionManager,
        themeManager: ThemeManager,
        watchedManager: WatchedRepository,
        motherProgramDAO: MotherProgramDao,
    ): HomeItemViewBuilder {
        return HomeItemViewBuilder(context, sessionManager, themeManager, watchedManager, motherProgramDAO)
    }

    @Provides
    fun providesWatchedListFactory(
        context: Context,
        sessionManager: ProfileSessionManager
    ): ContinueWatchingItemViews {
        return ContinueWatchingItemViews(context, sessionManager)
    }
}
