/*
 * Builds the object for one binding id in the dependency graph held by an AppComponent. Each
 * instance is fixed to a single id when constructed, and get() switches on that id to create the
 * matching repository, API, database, DAO, network piece, manager or factory. Every input a case
 * needs comes from a provider field of appComponent or from the context held by its
 * applicationModule, so one get() can set off a chain of get() calls on other providers. get()
 * caches nothing and reruns its case on every call; an id with no case ends in an AssertionError.
 */
package app.injection;

import app.bookmark.dao.BookmarkDao;
import app.bookmark.dao.DownloadedProgramDao;
import app.bookmark.dao.MotherProgramDao;
import app.bookmark.dao.ThemeDao;
import app.bookmark.dao.WatchedEpisodeDao;

import app.repository.AddressRepository;
import app.repository.AppLaunchRepositoryImpl;
import app.repository.AudioRepository;
import app.repository.ConfigurationRepositoryImpl;
import app.repository.DownloadRepositoryImpl;
import app.repository.GameRepository;
import app.repository.ProfileRepositoryImpl;
import app.repository.RemoteVideoRepository;
import app.repository.AlbeVelRepositoryImpl;
import app.repository.SearchRepository;
import app.repository.ThemeRepository;
import app.repository.TutorialStateStore;
import app.repository.UserRepositoryImpl;

import retrofit2.Retrofit;

import app.usecase.AddDownloadUseCase;
import app.usecase.GetAllBookmarksUseCase;
import app.usecase.GetDownloadStateUseCase;
import app.usecase.GetGameUseCase;
import app.usecase.GetPlaylistDetailsUseCase;
import app.usecase.GetProfileUseCase;
import app.usecase.GetSeasonMoreUseCase;
import app.usecase.GetThemeColorUseCase;
import app.usecase.GetThemeUseCase;
import app.usecase.GetWatchedListUseCase;
import app.usecase.RemoveDownloadForEpisode;
import app.usecase.ReplayTokenGenerator;
import app.usecase.SubscribeUser;
import app.usecase.SvodTokenizeUseCase;
import app.usecase.TokenizeAudio;
import app.usecase.TokenizeGame;
import app.usecase.TokenizeUseCase;
import app.usecase.UpdateDownloadStateUseCase;

import app.remote.AddressApi;
import app.remote.AudioApi;
import app.remote.ConfigurationApi;
import app.remote.GameApi;
import app.remote.ProfileApi;
import app.remote.SearchApi;
import app.remote.ThemeApi;
import app.remote.UserApi;
import app.remote.VideoApi;

import app.download.DownloadRepository;
import app.download.PlaylistApi;
import app.download.ProgramApi;

import app.mapper.AccountMapper;
import app.mapper.ConfigurationMapper;
import app.mapper.UserMapper;

import app.di3.ApiModule;
import app.di3.BookmarkDaoProvider;
import app.di3.CacheInterceptorProvider;
import app.di3.DatabaseModule;
import app.di3.DownloadDaoProvider;
import app.di3.EnvironmentProvider;
import app.di3.MediaUpdateDaoProvider;
import app.di3.MotherProgramDaoProvider;
import app.di3.NetworkModule;
import app.di3.OfflineCacheInterceptorProvider;
import app.di3.RemoteConfigProvider;
import app.di3.ThemeDaoProvider;
import app.di3.WatchedDaoProvider;

import app.di2.AdManagerFactory;
import app.di2.BrowserTreeFactory;
import app.di2.FeatureFactoryModule;
import app.di2.LanviRenFactory;
import app.di2.ManagerModule;
import app.di2.ServiceModule;
import app.di2.ToolsModule;

import interceptors.AuthHeaderInterceptor;
import interceptors.CacheControlInterceptor;
import interceptors.CacheOverrideInterceptor;
import interceptors.MockInterceptor;

import app.lanviren.LanviRen;
import app.browser.BrowserTree;
import app.browser.LanviRenAdManager;
import app.billing.BatchManager;
import app.billing.WatchedRepository;
import app.billing.ConsentManager;
import app.billing.MediaLauncher;
import app.billing.PreferenceStore;
import app.billing.ThemeManager;
import app.analytics4.PianoAnalytics;
import app.profile3.ProfileSessionManager;

import com.squareup.moshi.Moshi;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import environment.AppEnvironment;
import toast.Toaster;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.data.local.AvatarDatabase;
import com.ldf.solrevex.view.data.local.BookmarkDatabase;
import com.ldf.solrevex.view.data.local.DownloadDatabase;
import com.ldf.solrevex.view.data.local.MotherProgramDatabase;
import com.ldf.solrevex.view.data.local.ThemeDatabase;
import com.ldf.solrevex.view.data.local.UserDatabase;
import com.ldf.solrevex.view.data.local.WatchedDatabase;

/**
 This is used to construct instances of a feature or component. Each <code>case</code>
 corresponds to a single binding.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * Source of every dependency the cases pull in; all lookups go through this one component's
   * provider fields, so every provider built with the same component resolves against one shared
   * graph.
   */
  public final AppComponent appComponent;
  /**
   * Selects the case that get() runs; only 0 through 80 have a case, and any other value is
   * accepted here but fails later in get().
   */
  public final int id;

  /**
   * Only stores both values, so a bad id is not caught until the first get() call.
   */
  public SwitchingProvider(AppComponent appComponent, int id) {
    this.appComponent = appComponent;
    this.id = id;
  }

  /**
   * The cast to T is unchecked because of erasure, so asking for the wrong T for an id surfaces as
   * a ClassCastException where the caller uses the result, not here. The casts on each provider's
   * get() result are checked, and they throw here if a provider yields another type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    // Both fields are copied to locals so the long switch reads them once.
    AppComponent appComponent = this.appComponent;
    int id = this.id;
    // Arguments in a case are evaluated left to right, so their providers are asked in that order.
    // Any exception from a nested get() passes straight out of this call.
    switch (id) {
      case 0:
      // Passes this provider itself, carrying its appComponent and id 0, instead of a built
      // dependency; case 19 does the same.
      return (T) new BookmarkUploadWorkerFactory(this);

      case 1:
      // Takes its ProfileApi from dispatcherProvider, builds its own AccountMapper, and reads the
      // user and avatar databases from two separate providers.
      return (T) new ProfileRepositoryImpl(((ProfileApi) appComponent.dispatcherProvider.get()), new AccountMapper(0), ((UserDatabase) appComponent.remoteConfigProvider.get()), ((AvatarDatabase) appComponent.logProvider.get()));

      case 2:
      // Every API made from the Retrofit in databaseProvider (profile, user, theme, audio, game,
      // video, configuration, search) shares whatever client and settings that Retrofit carries.
      // Case 69 is the only one here that uses another Retrofit.
      return (T) ApiModule.INSTANCE.provideProfileAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 3:
      // Needs an OkHttpClient, a Moshi and an AppEnvironment, each fetched from its own provider,
      // so building this Retrofit can trigger the client, Moshi and environment cases in turn.
      return (T) NetworkModule.INSTANCE.provideSolrevexRetrofit(((OkHttpClient) appComponent.sessionProvider.get()), ((Moshi) appComponent.bookRepositoryProvider.get()), ((AppEnvironment) appComponent.catalogProvider.get()));

      case 4:
      // Combines six inputs: a logging interceptor, auth, mock, cache-control and cache-override
      // interceptors, and a Cache. Each comes from a distinct provider, so all six are resolved
      // before the client exists.
      return (T) NetworkModule.INSTANCE.provideOkHttpClient(((HttpLoggingInterceptor) appComponent.settingsProvider.get()), ((AuthHeaderInterceptor) appComponent.preferencesProvider.get()), ((MockInterceptor) appComponent.networkClientProvider.get()), ((CacheControlInterceptor) appComponent.cacheProvider.get()), ((CacheOverrideInterceptor) appComponent.repositoryProvider.get()), ((Cache) appComponent.userRepositoryProvider.get()));

      case 5:
      // Cases 5, 6, 8, 9, 11, 12, 24, 33, 42 and 44 take no arguments, so they never touch
      // appComponent.
      return (T) NetworkModule.INSTANCE.provideHttpLoggingInterceptor();

      case 6:
      return (T) NetworkModule.INSTANCE.provideMainInterceptor();

      case 7:
      // checkNotNullFromProvides throws a NullPointerException when the module's context is null,
      // so every context-based case fails at once rather than passing null on.
      return (T) NetworkModule.INSTANCE.provideMockInterceptor(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 8:
      return (T) OfflineCacheInterceptorProvider.provideOfflineCacheInterceptor();

      case 9:
      return (T) CacheInterceptorProvider.provideCacheInterceptor();

      case 10:
      // The Cache is built from the context, and only the client in case 4 receives a Cache.
      return (T) NetworkModule.INSTANCE.provideCache(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 11:
      return (T) NetworkModule.INSTANCE.provideMoshi();

      case 12:
      return (T) EnvironmentProvider.provideEnvironment();

      case 13:
      // The user and avatar databases come from the same context but through separate module
      // methods. The user database later feeds cases 1, 17, 20 and 74 through
      // remoteConfigProvider.
      return (T) DatabaseModule.INSTANCE.provideUserDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 14:
      return (T) DatabaseModule.INSTANCE.provideAvatarDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 15:
      // Each DAO case reads its database through a provider rather than building it, so the DAO
      // and database cases are linked only through appComponent's fields.
      return (T) BookmarkDaoProvider.provideBookmarkDAO(((BookmarkDatabase) appComponent.playerProvider.get()));

      case 16:
      return (T) DatabaseModule.INSTANCE.provideBookmarkDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 17:
      // Builds three mappers here: one AccountMapper wrapped in the UserMapper and a second passed
      // on its own, so the two are separate instances.
      return (T) new UserRepositoryImpl(((UserApi) appComponent.videoProvider.get()), new UserMapper(new AccountMapper(0)), new AccountMapper(0), ((UserDatabase) appComponent.remoteConfigProvider.get()));

      case 18:
      return (T) ApiModule.INSTANCE.provideUserAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 19:
      // Like case 0, the factory gets this provider, here carrying id 19.
      return (T) new UpdateMediaProgressWorkerFactory(this);

      case 20:
      // The media-update DAO is taken from the user database, not from a database of its own.
      return (T) MediaUpdateDaoProvider.provideMediaUpdateDAO(((UserDatabase) appComponent.remoteConfigProvider.get()));

      case 21:
      // Needs the preference store, environment, batch manager and ad manager first, so the
      // context-only preference case and the no-argument ad manager case run before this manager
      // is made.
      return (T) ManagerModule.INSTANCE.providesDidomiManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((PreferenceStore) appComponent.themeRepositoryProvider.get()), ((AppEnvironment) appComponent.catalogProvider.get()), ((BatchManager) appComponent.navigationProvider.get()), ((LanviRenAdManager) appComponent.solrevexAdManager.get()));

      case 22:
      return (T) ManagerModule.INSTANCE.providesPreferenceManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 23:
      return (T) ManagerModule.INSTANCE.providesBatchManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((AppEnvironment) appComponent.catalogProvider.get()), ((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 24:
      return (T) AdManagerFactory.providesAdManager();

      case 25:
      return (T) ManagerModule.INSTANCE.providesPianoAnalyticsManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()), ((ThemeManager) appComponent.themeManager.get()), ((AppEnvironment) appComponent.catalogProvider.get()), ((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 26:
      // Two different ProfileApi types appear in this file. This one is the app.download type from
      // bookmarkStoreProvider; case 2 builds the app.remote type.
      return (T) ManagerModule.INSTANCE.providesSessionManager(((ConsentManager) appComponent.didomiManager.get()), new GetProfileUseCase(((app.download.ProfileApi) appComponent.bookmarkStoreProvider.get())), ((ThemeManager) appComponent.themeManager.get()), ((BatchManager) appComponent.navigationProvider.get()));

      case 27:
      // Both theme use cases wrap the same detailsProvider result, fetched by two separate get()
      // calls.
      return (T) ManagerModule.INSTANCE.providesThemeManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), new GetThemeColorUseCase(((app.download.ThemeApi) appComponent.detailsProvider.get())), new GetThemeUseCase(((app.download.ThemeApi) appComponent.detailsProvider.get())));

      case 28:
      return (T) new ThemeRepository(((ThemeApi) appComponent.consentProvider.get()), ((ThemeDao) appComponent.downloadStateProvider.get()));

      case 29:
      return (T) ApiModule.INSTANCE.provideThemeAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 30:
      return (T) ThemeDaoProvider.provideThemeDAO(((ThemeDatabase) appComponent.pageProvider.get()));

      case 31:
      return (T) DatabaseModule.INSTANCE.provideThemeDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 32:
      // Builds a fresh SvodTokenizeUseCase chain on each call, pairing audio tokenizing over the
      // ProgramApi with a new ReplayTokenGenerator.
      return (T) ServiceModule.INSTANCE.providesMusicSource(((BrowserTree) appComponent.searchProvider.get()), new SvodTokenizeUseCase(new TokenizeAudio(((ProgramApi) appComponent.libraryProvider.get())), new ReplayTokenGenerator()));

      case 33:
      return (T) BrowserTreeFactory.providesBrowserTree();

      case 34:
      return (T) new AudioRepository(((AudioApi) appComponent.historyProvider.get()), ((MotherProgramDao) appComponent.playbackProvider.get()));

      case 35:
      return (T) ApiModule.INSTANCE.provideAudioAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 36:
      return (T) MotherProgramDaoProvider.provideMotherProgramDAO(((MotherProgramDatabase) appComponent.favoritesProvider.get()));

      case 37:
      return (T) DatabaseModule.INSTANCE.provideMotherProgramDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 38:
      // Calls libraryProvider.get() three times for the season, playlist and tokenize use cases,
      // so the three receive whatever that provider returns on each call.
      return (T) ServiceModule.INSTANCE.providesItemProvider(((ProfileSessionManager) appComponent.repository.get()), new GetSeasonMoreUseCase(((ProgramApi) appComponent.libraryProvider.get())), new GetPlaylistDetailsUseCase(((ProgramApi) appComponent.libraryProvider.get())), new SvodTokenizeUseCase(new TokenizeAudio(((ProgramApi) appComponent.libraryProvider.get())), new ReplayTokenGenerator()));

      case 39:
      return (T) ManagerModule.INSTANCE.providesTrackingManager(((PianoAnalytics) appComponent.pianoAnalyticsManager.get()));

      case 40:
      return (T) new AppLaunchRepositoryImpl(((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 41:
      return (T) ToolsModule.INSTANCE.providesSoundBoard(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 42:
      return (T) RemoteConfigProvider.provideRemoteConfig();

      case 43:
      // The service connection is built only from the object that subscriptionProvider returns.
      return (T) ServiceModule.INSTANCE.providesMusicServiceConnection(((LanviRen) appComponent.subscriptionProvider.get()));

      case 44:
      return (T) LanviRenFactory.providesLanviRen();

      case 45:
      // Reads the profile session manager twice: once inside the game use case and once directly.
      // It also uses the game API type from app.download, not the app.remote one in case 47.
      return (T) ManagerModule.INSTANCE.providesDeeplinkManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), new GetGameUseCase(((app.download.GameApi) appComponent.downloadWorkerProvider.get()), ((ProfileSessionManager) appComponent.repository.get())), ((MediaLauncher) appComponent.mediaSessionProvider.get()), ((ProfileSessionManager) appComponent.repository.get()), ((PianoAnalytics) appComponent.pianoAnalyticsManager.get()));

      case 46:
      return (T) new GameRepository(((GameApi) appComponent.offlineProvider.get()));

      case 47:
      return (T) ApiModule.INSTANCE.provideGameAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 48:
      return (T) ToolsModule.INSTANCE.providesLauncher(((ProfileSessionManager) appComponent.repository.get()));

      case 49:
      return (T) ToolsModule.INSTANCE.providesToaster(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 50:
      // The widest case: one toaster, the session manager, three tokenizers, one replay token
      // generator and four download-state use cases. Each of the four download use cases calls
      // mediaProvider.get() separately, and they are all built before the manager.
      return (T) ManagerModule.INSTANCE.providesDownloadManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((Toaster) appComponent.playlistProvider.get()), ((ProfileSessionManager) appComponent.repository.get()), new TokenizeUseCase(((PlaylistApi) appComponent.solrevexDownloadProvider.get())), new TokenizeAudio(((ProgramApi) appComponent.libraryProvider.get())), new TokenizeGame(((app.download.GameApi) appComponent.downloadWorkerProvider.get())), new ReplayTokenGenerator(), new AddDownloadUseCase(((DownloadRepository) appComponent.mediaProvider.get())), new UpdateDownloadStateUseCase(((DownloadRepository) appComponent.mediaProvider.get())), new GetDownloadStateUseCase(((DownloadRepository) appComponent.mediaProvider.get())), new RemoveDownloadForEpisode(((DownloadRepository) appComponent.mediaProvider.get())));

      case 51:
      return (T) new RemoteVideoRepository(((VideoApi) appComponent.queueProvider.get()), ((MotherProgramDao) appComponent.playbackProvider.get()));

      case 52:
      return (T) ApiModule.INSTANCE.provideVideoAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 53:
      return (T) new DownloadRepositoryImpl(((DownloadedProgramDao) appComponent.imageLoaderProvider.get()));

      case 54:
      return (T) DownloadDaoProvider.provideDownloadDAO(((DownloadDatabase) appComponent.mediaRepositoryProvider.get()));

      case 55:
      return (T) DatabaseModule.INSTANCE.provideDownloadDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 56:
      // Depends on the consent manager from didomiManager, so consent setup runs first on a cold
      // graph.
      return (T) ManagerModule.INSTANCE.providesMediametrieManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ConsentManager) appComponent.didomiManager.get()));

      case 57:
      // Combines a remote watched list from the download-side ProfileApi with the local
      // watched-episode DAO from timeProvider.
      return (T) ManagerModule.INSTANCE.providesWatchedManager(new GetWatchedListUseCase(((app.download.ProfileApi) appComponent.bookmarkStoreProvider.get())), ((WatchedEpisodeDao) appComponent.timeProvider.get()));

      case 58:
      return (T) WatchedDaoProvider.provideWatchedDAO(((WatchedDatabase) appComponent.clockProvider.get()));

      case 59:
      return (T) DatabaseModule.INSTANCE.provideWatchedDatabase(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 60:
      // Needs the bookmark DAO from audioProvider plus analytics and batch managers, so several
      // manager chains may be built before bookmarks are.
      return (T) ManagerModule.INSTANCE.providesBookmarkManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), new GetAllBookmarksUseCase(((app.download.ProfileApi) appComponent.bookmarkStoreProvider.get())), ((BookmarkDao) appComponent.audioProvider.get()), ((PianoAnalytics) appComponent.pianoAnalyticsManager.get()), ((BatchManager) appComponent.navigationProvider.get()));

      case 61:
      // The subscribe use case and the billing manager each call repository.get() for their own
      // session manager argument.
      return (T) ManagerModule.INSTANCE.providesBillingManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()), new SubscribeUser((app.download.UserApi) appComponent.mediaStoreProvider.get(), (ProfileSessionManager) appComponent.repository.get()));

      case 62:
      return (T) FeatureFactoryModule.INSTANCE.providesPersonalizationFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ThemeManager) appComponent.themeManager.get()));

      case 63:
      return (T) new TutorialStateStore(((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 64:
      return (T) FeatureFactoryModule.INSTANCE.providesViewItemFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()), ((ThemeManager) appComponent.themeManager.get()), ((WatchedRepository) appComponent.userSessionStore.get()), ((MotherProgramDao) appComponent.playbackProvider.get()));

      case 65:
      return (T) ManagerModule.INSTANCE.providesNetworkManager(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context));

      case 66:
      return (T) new AlbeVelRepositoryImpl(((PreferenceStore) appComponent.themeRepositoryProvider.get()));

      case 67:
      return (T) FeatureFactoryModule.INSTANCE.providesDownloadedProgramFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((DownloadManager2) appComponent.downloadManager.get()), ((ProfileSessionManager) appComponent.repository.get()));

      case 68:
      return (T) new AddressRepository(((AddressApi) appComponent.crashReporterProvider.get()));

      case 69:
      // Unlike the other API cases, this one reads its Retrofit from errorReporterProvider.
      return (T) ApiModule.INSTANCE.provideGouvAPI(((Retrofit) appComponent.errorReporterProvider.get()));

      case 70:
      // This Retrofit gets only the logging interceptor and Moshi. It receives none of the auth,
      // mock or cache interceptors or the Cache that case 4 combines, and no environment.
      return (T) NetworkModule.INSTANCE.provideGouvRetrofit(((HttpLoggingInterceptor) appComponent.settingsProvider.get()), ((Moshi) appComponent.bookRepositoryProvider.get()));

      case 71:
      return (T) FeatureFactoryModule.INSTANCE.providesProfileFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()), ((ThemeManager) appComponent.themeManager.get()));

      case 72:
      // Wraps the configuration API from wakeLockProvider with a fresh ConfigurationMapper.
      return (T) new ConfigurationRepositoryImpl(((ConfigurationApi) appComponent.wakeLockProvider.get()), new ConfigurationMapper(0));

      case 73:
      return (T) ApiModule.INSTANCE.provideConfigurationAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 74:
      // Builds its inputs from the context, Moshi, the download-side UserApi, a new UserMapper and
      // the user database. Each is resolved before the migration object is made.
      return (T) DatabaseModule.INSTANCE.provideUserMigration(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((Moshi) appComponent.bookRepositoryProvider.get()), ((app.download.UserApi) appComponent.mediaStoreProvider.get()), new UserMapper(new AccountMapper(0)), ((UserDatabase) appComponent.remoteConfigProvider.get()));

      case 75:
      return (T) FeatureFactoryModule.INSTANCE.providesUserProfilesFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()));

      case 76:
      return (T) FeatureFactoryModule.INSTANCE.providesProgramListFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()));

      case 77:
      return (T) new SearchRepository(((SearchApi) appComponent.purchaseProvider.get()));

      case 78:
      return (T) ApiModule.INSTANCE.provideSearchAPI(((Retrofit) appComponent.databaseProvider.get()));

      case 79:
      return (T) FeatureFactoryModule.INSTANCE.providesSearchFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()));

      case 80:
      return (T) FeatureFactoryModule.INSTANCE.providesWatchedListFactory(Preconditions.checkNotNullFromProvides(appComponent.applicationModule.context), ((ProfileSessionManager) appComponent.repository.get()));

      // Any id outside 0 to 80 lands here, and the AssertionError carries that id as its message.
      default: throw new AssertionError(id);
    }
  }
}
