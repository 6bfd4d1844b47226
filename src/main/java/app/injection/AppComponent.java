/*
 * Application-wide Dagger component. Its constructor wraps each numbered SwitchingProvider in a
 * caching provider, and the rest of the class hands the objects those providers yield to the app,
 * to sub-component builders and to WorkManager. DoubleCheck.provider waits until the first call on
 * a field before calling the delegate's get(). From then on, every caller gets the same object,
 * including ThemeViewInjector, ViewModelFactories and the typed alias fields. createDetailsFactory
 * and injectSolrevexApp pull several singletons at once and cast each result of a raw provider.
 * The component passes itself as selfComponent to every SwitchingProvider and builder it creates.
 */
package app.injection;


import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import android.content.Context;

import app.analytics4.PianoAnalytics;
import app.bookmark.dao.MotherProgramDao;
import app.browser.BrowserMediaSource;
import app.browser.LanviRenAdManager;
import app.browser.MediaPageLoader;
import app.browser.PlaybackAnalyticsListener;
import app.di2.FeatureFactoryModule;
import app.download.AppLaunchStore;
import app.feed.EpisodeItemViewProvider;
import app.profile3.ProfileSessionManager;
import tutorial.usecase.IncrementAppLaunchCount;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.gulli.view.presentation.SolrevexApp;

import app.billing.ConsentManager;
import app.billing.WatchedRepository;
import app.billing.ThemeManager;
import app.billing.BatchManager;
import app.billing.MediaLauncher;
import app.billing.DeeplinkHandler;
import app.billing.PreferenceStore;
import app.billing.BillingManager;
import app.sound.SoundManager;
import toast.Toaster;
import com.ldf.solrevex.view.util.manager.BookmarkManager;
import remoteconfig.RemoteConfigManager;
import app.download.TutorialStore;
import app.feed.ThemeItemsProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import modules.ApplicationModule;

import java.util.Set;

public final class AppComponent extends com.ldf.solrevex.view.presentation.ApplicationBase {
  /**
   * Source of the application Context. createDetailsFactory and the ViewModelFactories helpers
   * read its context field and throw NullPointerException through the null check when it is null.
   */
  public final ApplicationModule applicationModule;

  /**
   * Its initializer runs right after the base constructor returns and before the constructor body,
   * so it already equals this when the first SwitchingProvider is created.
   */
  public final AppComponent selfComponent = this;

  /**
   * These fields are raw-typed, so get() returns Object and each use site casts. A binding of
   * another type fails there with ClassCastException, not at compile time. Each field is assigned
   * once in the constructor.
   */
  public final Provider settingsProvider;
  public final Provider preferencesProvider;
  public final Provider networkClientProvider;
  public final Provider cacheProvider;
  public final Provider repositoryProvider;
  public final Provider userRepositoryProvider;
  public final Provider sessionProvider;
  /**
   * Cast to Moshi by both download scheduler helpers in ViewModelFactories.
   */
  public final Provider bookRepositoryProvider;
  public final Provider catalogProvider;
  public final Provider databaseProvider;
  public final Provider dispatcherProvider;
  public final Provider remoteConfigProvider;
  public final Provider logProvider;
  public final Provider bookmarkStoreProvider;
  public final Provider playerProvider;
  public final Provider audioProvider;
  public final Provider videoProvider;
  public final Provider mediaStoreProvider;
  /**
   * Wrapped with SingleCheck rather than DoubleCheck; workerFactory registers it under the
   * BookmarkUploadWorker class name.
   */
  public final Provider bookmarkUploadWorkerProvider;
  public final Provider syncProvider;
  /**
   * Also SingleCheck; workerFactory registers it under the UpdateMediaProgressWorker class name.
   */
  public final Provider updateMediaProgressWorkerProvider;
  public final Provider themeRepositoryProvider;
  public final Provider navigationProvider;
  public final Provider solrevexAdManager;
  public final Provider didomiManager;
  public final Provider consentProvider;
  public final Provider pageProvider;
  public final Provider downloadStateProvider;
  public final Provider detailsProvider;
  /**
   * Read by ThemeViewInjector for both custom views and aliased as bindThemeManagerImplProvider,
   * so all of them get one ThemeManager.
   */
  public final Provider themeManager;
  /**
   * Cast to ProfileSessionManager by createDetailsFactory and by three ViewModelFactories helpers,
   * and aliased as provideProfileSessionManagerProvider.
   */
  public final Provider repository;
  public final Provider pianoAnalyticsManager;
  public final Provider searchProvider;
  public final Provider historyProvider;
  public final Provider favoritesProvider;
  public final Provider playbackProvider;
  public final Provider libraryProvider;
  public final Provider solrevexMusicSource;
  public final Provider solrevexItemProvider;
  public final Provider trackingManager;
  /**
   * The same AppLaunchStore is wrapped by the app's IncrementAppLaunchCount and read by
   * ShouldShowAgeTutorial.
   */
  public final Provider appLaunchCountStore;
  public final Provider tutorialStoreProvider;
  public final Provider sharingProvider;
  public final Provider subscriptionProvider;
  public final Provider profileProvider;
  public final Provider offlineProvider;
  public final Provider downloadWorkerProvider;
  public final Provider mediaSessionProvider;
  public final Provider notificationProvider;
  public final Provider playlistProvider;
  public final Provider queueProvider;
  /**
   * Cast to PlaylistApi by newVideoHelper and aliased as playlistApiProvider.
   */
  public final Provider solrevexDownloadProvider;
  public final Provider mediaRepositoryProvider;
  public final Provider imageLoaderProvider;
  public final Provider mediaProvider;
  /**
   * Cast to DownloadManager2 by createDetailsFactory and newDetailsHelper, and aliased as
   * bindDownloadManagerImplProvider.
   */
  public final Provider downloadManager;
  public final Provider cacheManagerProvider;
  public final Provider clockProvider;
  public final Provider timeProvider;
  public final Provider userSessionStore;
  public final Provider languageProvider;
  public final Provider regionProvider;
  public final Provider localeProvider;
  public final Provider appRepositoryProvider;
  public final Provider permissionProvider;
  /**
   * Cast to NetworkManager by both download scheduler helpers.
   */
  public final Provider downloadStoreProvider;
  public final Provider connectivityProvider;
  public final Provider networkMonitorProvider;
  public final Provider errorReporterProvider;
  public final Provider crashReporterProvider;
  public final Provider eventBusProvider;
  public final Provider sensorProvider;
  public final Provider wakeLockProvider;
  public final Provider batteryProvider;
  public final Provider storageProvider;
  public final Provider fileProvider;
  public final Provider pathProvider;
  public final Provider purchaseProvider;
  public final Provider billingProvider;
  public final Provider licenseProvider;
  public final Provider adsProvider;

  /**
   * The same providers under the binding names FragmentComponentImpl reads, typed so that their
   * get() needs no cast there. Each is the provider field named beside it, not a second binding.
   */
  public final Provider<PianoAnalytics> bindPianoAnalyticsImplProvider;
  /**
   * Assigning a raw provider to these typed fields is unchecked. The element type is only checked
   * where a typed get() result is used, and a mismatch throws ClassCastException there.
   */
  public final Provider<ProfileSessionManager> provideProfileSessionManagerProvider;
  public final Provider<SoundManager> bindSoundBoardImplProvider;
  public final Provider<ThemeManager> bindThemeManagerImplProvider;
  public final Provider<Toaster> bindToasterImplProvider;
  public final Provider<WatchedRepository> providesWatchedRepositoryProvider;
  public final Provider<BatchManager> bindBatchNavigationImplProvider;
  public final Provider<MediaLauncher> bindMediaLauncherImplProvider;
  public final Provider<ConsentManager> provideDidomiManagerProvider;
  public final Provider<DeeplinkHandler> bindDeeplinkHandlerImplProvider;
  public final Provider<BookmarkManager> provideBookmarkLocalSourceProvider;
  public final Provider<RemoteConfigManager> bindRemoteConfigManagerImplProvider;
  public final Provider<TutorialStore> bindAppRepositoryImplProvider;
  public final Provider<ThemeItemsProvider> provideThemeFactoryProvider;
  public final Provider<app.download.GameApi> gameApiProvider;
  public final Provider<PreferenceStore> bindPreferenceStoreImplProvider;
  public final Provider<DownloadManager2> bindDownloadManagerImplProvider;
  public final Provider<BillingManager> bindBillingManagerImplProvider;
  /** The repositories behind the app.download ports, under the names SwitchingProvider2 reads. */
  public final Provider playlistApiProvider;
  /**
   * Holds eventBusProvider, the index-68 binding.
   */
  public final Provider addressApiProvider;

  /**
   * DoubleCheck.provider and SingleCheck.provider only wrap their delegate, so no delegate get()
   * runs during this constructor. The indices are wrapped out of numeric order; for example, 4
   * comes after 10.
   */
  public AppComponent(ApplicationModule applicationModuleParam) {
    super(0);
    this.applicationModule = applicationModuleParam;
    // On the first get(), DoubleCheck locks, calls the delegate once and caches the result, so
    // later calls from any thread return that object. For instance, ThemeViewInjector's two inject
    // methods receive one ThemeManager from the themeManager field.
    this.settingsProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 5));
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 6));
    this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 7));
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 8));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 9));
    this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 10));
    this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 4));
    this.bookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 11));
    this.catalogProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 12));
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 3));
    this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 2));
    this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 13));
    this.logProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 14));
    this.bookmarkStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 1));
    this.playerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 16));
    this.audioProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 15));
    this.videoProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 18));
    this.mediaStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 17));
    // SingleCheck caches the first result without locking. Concurrent first calls may each build
    // an object, but later calls return the cached one.
    this.bookmarkUploadWorkerProvider = SingleCheck.provider(new SwitchingProvider(selfComponent, 0));
    this.syncProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 20));
    this.updateMediaProgressWorkerProvider = SingleCheck.provider(new SwitchingProvider(selfComponent, 19));
    this.themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 22));
    this.navigationProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 23));
    this.solrevexAdManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 24));
    this.didomiManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 21));
    this.consentProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 29));
    this.pageProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 31));
    this.downloadStateProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 30));
    this.detailsProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 28));
    this.themeManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 27));
    this.repository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 26));
    this.pianoAnalyticsManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 25));
    this.searchProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 33));
    this.historyProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 35));
    this.favoritesProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 37));
    this.playbackProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 36));
    this.libraryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 34));
    this.solrevexMusicSource = DoubleCheck.provider(new SwitchingProvider(selfComponent, 32));
    this.solrevexItemProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 38));
    this.trackingManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 39));
    this.appLaunchCountStore = DoubleCheck.provider(new SwitchingProvider(selfComponent, 40));
    this.tutorialStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 41));
    this.sharingProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 42));
    this.subscriptionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 44));
    this.profileProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 43));
    this.offlineProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 47));
    this.downloadWorkerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 46));
    this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 48));
    this.notificationProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 45));
    this.playlistProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 49));
    this.queueProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 52));
    this.solrevexDownloadProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 51));
    this.mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 55));
    this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 54));
    this.mediaProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 53));
    this.downloadManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 50));
    this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 56));
    this.clockProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 59));
    this.timeProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 58));
    this.userSessionStore = DoubleCheck.provider(new SwitchingProvider(selfComponent, 57));
    this.languageProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 60));
    this.regionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 61));
    this.localeProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 62));
    this.appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 63));
    this.permissionProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 64));
    this.downloadStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 65));
    this.connectivityProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 66));
    this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 67));
    this.errorReporterProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 70));
    this.crashReporterProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 69));
    this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 68));
    this.sensorProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 71));
    this.wakeLockProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 73));
    this.batteryProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 72));
    this.storageProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 74));
    this.fileProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 75));
    this.pathProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 76));
    this.purchaseProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 78));
    this.billingProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 77));
    this.licenseProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 79));
    this.adsProvider = DoubleCheck.provider(new SwitchingProvider(selfComponent, 80));
    // These aliases must stay after the assignments they copy. A final field read in the
    // constructor before its assignment is still null, and the alias would keep that null.
    this.bindPianoAnalyticsImplProvider = pianoAnalyticsManager;
    this.provideProfileSessionManagerProvider = repository;
    // A SoundManager read through this field and a value read through tutorialStoreProvider are
    // the same cached object.
    this.bindSoundBoardImplProvider = tutorialStoreProvider;
    this.bindThemeManagerImplProvider = themeManager;
    this.bindToasterImplProvider = playlistProvider;
    // Serves the WatchedRepository from userSessionStore, the same object createDetailsFactory
    // casts and passes on.
    this.providesWatchedRepositoryProvider = userSessionStore;
    this.bindBatchNavigationImplProvider = navigationProvider;
    this.bindMediaLauncherImplProvider = mediaSessionProvider;
    this.provideDidomiManagerProvider = didomiManager;
    // DeeplinkHandler comes from notificationProvider, index 45.
    this.bindDeeplinkHandlerImplProvider = notificationProvider;
    // BookmarkManager comes from languageProvider, index 60; both fields share its cached
    // instance.
    this.provideBookmarkLocalSourceProvider = languageProvider;
    this.bindRemoteConfigManagerImplProvider = sharingProvider;
    this.bindAppRepositoryImplProvider = appRepositoryProvider;
    this.provideThemeFactoryProvider = localeProvider;
    // Typed as GameApi but holding downloadWorkerProvider, index 46.
    this.gameApiProvider = downloadWorkerProvider;
    this.bindPreferenceStoreImplProvider = themeRepositoryProvider;
    this.bindDownloadManagerImplProvider = downloadManager;
    // BillingManager comes from regionProvider, index 61.
    this.bindBillingManagerImplProvider = regionProvider;
    // newVideoHelper reads solrevexDownloadProvider directly, so it and users of this field share
    // one instance.
    this.playlistApiProvider = solrevexDownloadProvider;
    this.addressApiProvider = eventBusProvider;
  }

  /**
   * Checks the context, calls get() on four providers, casts each to its parameter type and passes
   * all five values to FeatureFactoryModule.INSTANCE. Nothing is cached here: each call returns
   * whatever providesDetailsFactory returns for that call, while the four dependencies are the
   * shared singletons.
   */
  public static EpisodeItemViewProvider createDetailsFactory(AppComponent component) {
    Context context = component.applicationModule.context;
    // Throws NullPointerException before any provider is touched, so a missing context fails
    // without creating the singletons below.
    Preconditions.checkNotNullFromProvides(context);
    ProfileSessionManager profileSessionManager = (ProfileSessionManager) component.repository.get();
    DownloadManager2 downloadManager = (DownloadManager2) component.downloadManager.get();
    WatchedRepository watchedRepository = (WatchedRepository) component.userSessionStore.get();
    // playbackProvider is cast to MotherProgramDao; a binding of another type throws
    // ClassCastException on this line.
    MotherProgramDao motherProgramDao = (MotherProgramDao) component.playbackProvider.get();
    return FeatureFactoryModule.INSTANCE.providesDetailsFactory(context, profileSessionManager, downloadManager,
        watchedRepository, motherProgramDao);
  }

  @Override
  public Set getDisableFragmentGetContextFix() {
    // No entries. ImmutableSet.of() returns Guava's shared empty set, so every call returns the
    // same object.
    return ImmutableSet.of();
  }

  /**
   * Field injection into the app. The six manager fields receive double-checked singletons, so a
   * second call reassigns the same objects. incrementAppLaunchCount gets a new
   * IncrementAppLaunchCount on each call, wrapping the shared AppLaunchStore.
   */
  @Override
  public void injectSolrevexApp(SolrevexApp app) {
    // If nothing has called get() on didomiManager before, this line creates the consent manager
    // and its dependencies.
    app.didomiManager = (ConsentManager) didomiManager.get();
    app.pianoAnalyticsManager = (PianoAnalytics) pianoAnalyticsManager.get();
    app.solrevexMusicSource = (BrowserMediaSource) solrevexMusicSource.get();
    app.solrevexAdManager = (LanviRenAdManager) solrevexAdManager.get();
    app.solrevexItemProvider = (MediaPageLoader) solrevexItemProvider.get();
    app.trackingManager = (PlaybackAnalyticsListener) trackingManager.get();
    app.incrementAppLaunchCount = new IncrementAppLaunchCount((AppLaunchStore) appLaunchCountStore.get());
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call, holding this component; nothing is kept here.
    return new ActivityRetainedComponentBuilderImpl(selfComponent);
  }

  /**
   * Each call returns a new builder tied to this component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(selfComponent);
  }

  @Override
  public HiltWorkerFactory workerFactory() {
    // Builds a new two-entry map and factory on each call. Keys are binary class names, so the
    // nested worker is written as BookmarkManager$BookmarkUploadWorker. A worker whose name is not
    // a key gets no factory from this map, and ImmutableMap.of throws IllegalArgumentException on
    // a duplicate key.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of("com.ldf.solrevex.view.util.manager.BookmarkManager$BookmarkUploadWorker", bookmarkUploadWorkerProvider, "com.ldf.gulli.view.domain.worker.UpdateMediaProgressWorker", updateMediaProgressWorkerProvider));
  }
}
