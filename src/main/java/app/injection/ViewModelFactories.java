/*
 * Assembles the ViewModel providers that Hilt looks up by class. The constructor creates 43
 * SwitchingProvider2 objects, indices 0 to 42, each holding the application component and this
 * object. getHiltViewModelMap pairs them, in the same order, with fully qualified ViewModel class
 * names. The static helpers build use cases and schedulers from the application component's
 * double-checked singletons and take this object only to reach that component. Each helper call
 * creates new objects around those shared dependencies, and the map is rebuilt on every call.
 */
package app.injection;

import app.bookmark.dao.BookmarkDao;
import app.bookmark.dao.WatchedEpisodeDao;
import app.download.AppLaunchStore;
import app.download.DownloadRepository;
import app.download.PlaylistApi;
import app.download.AlbeVelStore;
import app.download.TutorialStore;
import app.download.UserApi;
import app.profile3.ProfileSessionManager;
import com.squareup.moshi.Moshi;
import tutorial.usecase.MarkTutorialScreenShown;
import tutorial.usecase.ShouldShowAgeTutorial;
import tutorial.usecase.ShouldShowDownloadTutorial;
import app.usecase.CleanExpiredDownloads;
import app.usecase.ClearBookmarksAndWatched;
import app.usecase.GetProgramsUseCase;
import app.usecase.LogoutUseCase;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.gulli.view.data.download.DownloadRequestScheduler;
import com.ldf.gulli.view.data.download.DownloadScheduler;

import app.billing.NetworkManager;
import app.billing.PreferenceStore;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Holds one SwitchingProvider2 per Hilt ViewModel. The index given to each selects which
 * ViewModel it builds.
 */
public final class ViewModelFactories extends ViewModelMapBase {
  /**
   * Every helper reads its providers, and each SwitchingProvider2 receives it as its first
   * argument.
   */
  public final AppComponent applicationComponent;

  /**
   * Each SwitchingProvider2 receives this before the constructor ends, so provider fields not yet
   * assigned at that point stay null until it returns.
   */
  public ViewModelFactories(AppComponent applicationComponentParam,
      SavedStateHandle savedStateHandleParam) {
    super(0);
    this.applicationComponent = applicationComponentParam;
    // Indices run from 0 to 42, giving 43 providers, which is the size passed to the map builder.
    // Each index is paired with a key by position in getHiltViewModelMap.
    this.agePresenterFactory = new SwitchingProvider2(applicationComponent, this, 0);
    this.consentViewModelFactory = new SwitchingProvider2(applicationComponent, this, 1);
    this.qaViewModelFactory = new SwitchingProvider2(applicationComponent, this, 2);
    this.cardViewModelFactory = new SwitchingProvider2(applicationComponent, this, 3);
    this.pagerViewModelFactory = new SwitchingProvider2(applicationComponent, this, 4);
    this.playerViewModelFactory = new SwitchingProvider2(applicationComponent, this, 5);
    this.navViewModelFactory = new SwitchingProvider2(applicationComponent, this, 6);
    this.settingsViewModelFactory = new SwitchingProvider2(applicationComponent, this, 7);
    this.homeViewModelFactory = new SwitchingProvider2(applicationComponent, this, 8);
    this.searchViewModelFactory = new SwitchingProvider2(applicationComponent, this, 9);
    this.libraryViewModelFactory = new SwitchingProvider2(applicationComponent, this, 10);
    this.detailViewModelFactory = new SwitchingProvider2(applicationComponent, this, 11);
    this.favoritesViewModelFactory = new SwitchingProvider2(applicationComponent, this, 12);
    this.historyViewModelFactory = new SwitchingProvider2(applicationComponent, this, 13);
    this.profileViewModelFactory = new SwitchingProvider2(applicationComponent, this, 14);
    this.offlineViewModelFactory = new SwitchingProvider2(applicationComponent, this, 15);
    this.downloadViewModelFactory = new SwitchingProvider2(applicationComponent, this, 16);
    this.bookmarkViewModelFactory = new SwitchingProvider2(applicationComponent, this, 17);
    this.playbackViewModelFactory = new SwitchingProvider2(applicationComponent, this, 18);
    this.rewardViewModelFactory = new SwitchingProvider2(applicationComponent, this, 19);
    this.subscriptionViewModelFactory = new SwitchingProvider2(applicationComponent, this, 20);
    this.shareViewModelFactory = new SwitchingProvider2(applicationComponent, this, 21);
    this.newsViewModelFactory = new SwitchingProvider2(applicationComponent, this, 22);
    this.gameViewModelFactory = new SwitchingProvider2(applicationComponent, this, 23);
    this.videoViewModelFactory = new SwitchingProvider2(applicationComponent, this, 24);
    this.audioViewModelFactory = new SwitchingProvider2(applicationComponent, this, 25);
    this.menuViewModelFactory = new SwitchingProvider2(applicationComponent, this, 26);
    this.migrationViewModelFactory = new SwitchingProvider2(applicationComponent, this, 27);
    // Index 28 sits under the MigrationViewModel key, while migrationViewModelFactory, index 27,
    // sits under app.home2.HomeViewModel.
    this.migrationViewModelFactory2 = new SwitchingProvider2(applicationComponent, this, 28);
    this.errorViewModelFactory = new SwitchingProvider2(applicationComponent, this, 29);
    this.infoViewModelFactory = new SwitchingProvider2(applicationComponent, this, 30);
    this.alertViewModelFactory = new SwitchingProvider2(applicationComponent, this, 31);
    this.tutorialViewModelFactory = new SwitchingProvider2(applicationComponent, this, 32);
    this.splashViewModelFactory = new SwitchingProvider2(applicationComponent, this, 33);
    this.loginViewModelFactory = new SwitchingProvider2(applicationComponent, this, 34);
    this.signupViewModelFactory = new SwitchingProvider2(applicationComponent, this, 35);
    this.passwordViewModelFactory = new SwitchingProvider2(applicationComponent, this, 36);
    this.accountViewModelFactory = new SwitchingProvider2(applicationComponent, this, 37);
    this.supportViewModelFactory = new SwitchingProvider2(applicationComponent, this, 38);
    this.legalViewModelFactory = new SwitchingProvider2(applicationComponent, this, 39);
    this.aboutViewModelFactory = new SwitchingProvider2(applicationComponent, this, 40);
    this.feedbackViewModelFactory = new SwitchingProvider2(applicationComponent, this, 41);
    this.presentationViewModelFactory = new SwitchingProvider2(applicationComponent, this, 42);
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // No ViewModel here is assisted-injected, so the map is empty (the same object on every call).
    return ImmutableMap.of();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map getHiltViewModelMap() {
    // Keys are fully qualified class names, and LazyClassKeyMap looks a ViewModel Class up by its
    // name. A moved or renamed ViewModel therefore needs its key changed here, or it gets no
    // provider from this map. Values follow the constructor's index order: index 0 sits under
    // PelneFenViewModel and index 25 under app.startup.StartupViewModel. buildOrThrow throws on a
    // duplicate key; the three ProfileViewModel keys pass because their packages differ
    // (navigation2, exclude, profile), and so do the three HomeViewModel keys.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(43).put("com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel", agePresenterFactory).put("app.drabera.ProfileSettingsViewModel", consentViewModelFactory).put("app.browser.PlaybackProgressViewModel", qaViewModelFactory).put("app.avatars.AvatarsViewModel", cardViewModelFactory).put("changeemail.ChangeEmailViewModel", pagerViewModelFactory).put("app.password.ChangePasswordViewModel", playerViewModelFactory).put("app.ui.classiccolor.ClassicColorViewModel", navViewModelFactory).put("app.profile2.ChooseProfileViewModel", settingsViewModelFactory).put("app.details.audio.ProgramAudioViewModel", homeViewModelFactory).put("app.episode.DetailsVideoViewModel", searchViewModelFactory).put("app.download.dialog.DownloadedProgramViewModel", libraryViewModelFactory).put("account.AccountViewModel", detailViewModelFactory).put("app.navigation2.ProfileViewModel", favoritesViewModelFactory).put("app.episode.EpisodeViewModel", historyViewModelFactory).put("app.exclude.ProfileViewModel", profileViewModelFactory).put("app.findaddress.FindAddressViewModel", offlineViewModelFactory).put("forgotpassword.ForgotPasswordViewModel", downloadViewModelFactory).put("com.ldf.gulli.view.presentation.ui.gdpr.GDPRViewModel", bookmarkViewModelFactory).put("app.gamedetails.DownloadGameViewModel", playbackViewModelFactory).put("zennemex.navigation.SuccessViewModel", rewardViewModelFactory).put("app.home.audio.HomeViewModel", subscriptionViewModelFactory).put("view.hilt.HomeGameViewModel", shareViewModelFactory).put("app.profile.ProfileViewModel", newsViewModelFactory).put("app.animation.HomeProfileViewModel", gameViewModelFactory).put("app.home.HomeViewModel", videoViewModelFactory).put("app.startup.StartupViewModel", audioViewModelFactory).put("app.login.LoginViewModel", menuViewModelFactory).put("app.home2.HomeViewModel", migrationViewModelFactory).put("com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel", migrationViewModelFactory2).put("app.presentation.SessionViewModel", errorViewModelFactory).put("app.parental.ui.ProfileManagementViewModel", infoViewModelFactory).put("app.personalization.PersonalizationSetupViewModel", alertViewModelFactory).put("app.personalization.hilt.ThemeViewModel", tutorialViewModelFactory).put("app.playlist.PlaylistViewModel", splashViewModelFactory).put("app.playlist2.PlaylistViewModel", loginViewModelFactory).put("programlist.ProgramListViewModel", signupViewModelFactory).put("app.navigation3.RegisterViewModel", passwordViewModelFactory).put("app.search.SearchViewModel", accountViewModelFactory).put("countryselect.CountrySelectViewModel", supportViewModelFactory).put("app.themepreview.ThemePreviewViewModel", legalViewModelFactory).put("app.player2.VideoPlayerViewModel", aboutViewModelFactory).put("app.valbetix.ValbeTixViewModel", feedbackViewModelFactory).put("app.presentation2.WatchedListViewModel", presentationViewModelFactory).buildOrThrow());
  }

  /**
   * Builds a CleanExpiredDownloads from the ProfileSessionManager, DownloadRepository and
   * DownloadManager2 singletons. The DownloadManager2 is the same one createDetailsFactory uses.
   */
  public static CleanExpiredDownloads newDetailsHelper(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    return new CleanExpiredDownloads((ProfileSessionManager) applicationComponent.repository.get(), (DownloadRepository) applicationComponent.mediaProvider.get(), (DownloadManager2) applicationComponent.downloadManager.get());
  }

  /**
   * Checks the context before touching any provider, then fetches Moshi, NetworkManager and
   * PreferenceStore. The constructor takes preferences third and network fourth, the reverse of
   * the fetch order, so keep the argument order when editing.
   */
  public static DownloadRequestScheduler newDownloadRequestScheduler(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    Context context = applicationComponent.applicationModule.context;
    Preconditions.checkNotNullFromProvides(context);
    Moshi streamSink = (Moshi) applicationComponent.bookRepositoryProvider.get();
    NetworkManager networkManager = (NetworkManager) applicationComponent.downloadStoreProvider.get();
    PreferenceStore preferenceStore = (PreferenceStore) applicationComponent.themeRepositoryProvider.get();
    return new DownloadRequestScheduler(context, streamSink, preferenceStore, networkManager);
  }

  /**
   * Same inputs, check and argument order as newDownloadRequestScheduler, but builds a
   * DownloadScheduler. Both schedulers share one Moshi, NetworkManager and PreferenceStore.
   */
  public static DownloadScheduler newDownloadScheduler(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    Context context = applicationComponent.applicationModule.context;
    Preconditions.checkNotNullFromProvides(context);
    Moshi streamSink = (Moshi) applicationComponent.bookRepositoryProvider.get();
    NetworkManager networkManager = (NetworkManager) applicationComponent.downloadStoreProvider.get();
    PreferenceStore preferenceStore = (PreferenceStore) applicationComponent.themeRepositoryProvider.get();
    return new DownloadScheduler(context, streamSink, preferenceStore, networkManager);
  }

  /**
   * Combines the PlaylistApi from solrevexDownloadProvider, which AppComponent also exposes as
   * playlistApiProvider, with the shared ProfileSessionManager.
   */
  public static GetProgramsUseCase newVideoHelper(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    return new GetProgramsUseCase((PlaylistApi) applicationComponent.solrevexDownloadProvider.get(), (ProfileSessionManager) applicationComponent.repository.get());
  }

  /**
   * Builds a new ClearBookmarksAndWatched on each call from the BookmarkDao and WatchedEpisodeDao
   * singletons and passes it, with the UserApi, into LogoutUseCase. Only the two use-case objects
   * are new; the DAOs and the API are shared.
   */
  public static LogoutUseCase newIdentityHelper(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    return new LogoutUseCase((UserApi) applicationComponent.mediaStoreProvider.get(), new ClearBookmarksAndWatched((BookmarkDao) applicationComponent.audioProvider.get(), (WatchedEpisodeDao) applicationComponent.timeProvider.get()));
  }

  /**
   * Reads appRepositoryProvider, the same object AppComponent exposes as
   * bindAppRepositoryImplProvider, so this helper and the two tutorial checks below work on one
   * TutorialStore.
   */
  public static MarkTutorialScreenShown newPlaybackController(ViewModelFactories factories) {
    return new MarkTutorialScreenShown((TutorialStore) factories.applicationComponent.appRepositoryProvider.get());
  }

  /**
   * Pairs the shared TutorialStore with the AppLaunchStore that the app's IncrementAppLaunchCount
   * also wraps.
   */
  public static ShouldShowAgeTutorial newSnapshotHelper(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    return new ShouldShowAgeTutorial((TutorialStore) applicationComponent.appRepositoryProvider.get(), (AppLaunchStore) applicationComponent.appLaunchCountStore.get());
  }

  /**
   * Uses three singletons: the TutorialStore, the AlbeVelStore from connectivityProvider and the
   * ProfileSessionManager.
   */
  public static ShouldShowDownloadTutorial newSyncHelper(ViewModelFactories factories) {
    AppComponent applicationComponent = factories.applicationComponent;
    return new ShouldShowDownloadTutorial((TutorialStore) applicationComponent.appRepositoryProvider.get(), (AlbeVelStore) applicationComponent.connectivityProvider.get(), (ProfileSessionManager) applicationComponent.repository.get());
  }

  /**
   * Index 0; its map key is com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel.
   */
  public final SwitchingProvider2 agePresenterFactory;

  /**
   * Index 1; its map key is app.drabera.ProfileSettingsViewModel.
   */
  public final SwitchingProvider2 consentViewModelFactory;

  /**
   * Index 2; its map key is app.browser.PlaybackProgressViewModel.
   */
  public final SwitchingProvider2 qaViewModelFactory;

  public final SwitchingProvider2 cardViewModelFactory;

  public final SwitchingProvider2 pagerViewModelFactory;

  public final SwitchingProvider2 playerViewModelFactory;

  public final SwitchingProvider2 navViewModelFactory;

  public final SwitchingProvider2 settingsViewModelFactory;

  /**
   * Index 8; its map key is app.details.audio.ProgramAudioViewModel.
   */
  public final SwitchingProvider2 homeViewModelFactory;

  /**
   * Index 9; its map key is app.episode.DetailsVideoViewModel.
   */
  public final SwitchingProvider2 searchViewModelFactory;

  public final SwitchingProvider2 libraryViewModelFactory;

  public final SwitchingProvider2 detailViewModelFactory;

  /**
   * Index 12; its map key is app.navigation2.ProfileViewModel.
   */
  public final SwitchingProvider2 favoritesViewModelFactory;

  public final SwitchingProvider2 historyViewModelFactory;

  /**
   * Index 14; its map key is app.exclude.ProfileViewModel.
   */
  public final SwitchingProvider2 profileViewModelFactory;

  public final SwitchingProvider2 offlineViewModelFactory;

  public final SwitchingProvider2 downloadViewModelFactory;

  /**
   * Index 17; its map key is the GDPRViewModel class name.
   */
  public final SwitchingProvider2 bookmarkViewModelFactory;

  public final SwitchingProvider2 playbackViewModelFactory;

  public final SwitchingProvider2 rewardViewModelFactory;

  /**
   * Index 20; its map key is app.home.audio.HomeViewModel.
   */
  public final SwitchingProvider2 subscriptionViewModelFactory;

  public final SwitchingProvider2 shareViewModelFactory;

  /**
   * Index 22; its map key is app.profile.ProfileViewModel.
   */
  public final SwitchingProvider2 newsViewModelFactory;

  public final SwitchingProvider2 gameViewModelFactory;

  /**
   * Index 24; its map key is app.home.HomeViewModel.
   */
  public final SwitchingProvider2 videoViewModelFactory;

  /**
   * Index 25; its map key is app.startup.StartupViewModel.
   */
  public final SwitchingProvider2 audioViewModelFactory;

  /**
   * Index 26; its map key is app.login.LoginViewModel.
   */
  public final SwitchingProvider2 menuViewModelFactory;

  public final SwitchingProvider2 migrationViewModelFactory;

  public final SwitchingProvider2 migrationViewModelFactory2;

  public final SwitchingProvider2 errorViewModelFactory;

  public final SwitchingProvider2 infoViewModelFactory;

  public final SwitchingProvider2 alertViewModelFactory;

  /**
   * Index 32; its map key is app.personalization.hilt.ThemeViewModel.
   */
  public final SwitchingProvider2 tutorialViewModelFactory;

  /**
   * Index 33; its map key is app.playlist.PlaylistViewModel.
   */
  public final SwitchingProvider2 splashViewModelFactory;

  /**
   * Index 34; its map key is app.playlist2.PlaylistViewModel.
   */
  public final SwitchingProvider2 loginViewModelFactory;

  public final SwitchingProvider2 signupViewModelFactory;

  public final SwitchingProvider2 passwordViewModelFactory;

  /**
   * Index 37; its map key is app.search.SearchViewModel.
   */
  public final SwitchingProvider2 accountViewModelFactory;

  public final SwitchingProvider2 supportViewModelFactory;

  public final SwitchingProvider2 legalViewModelFactory;

  /**
   * Index 40; its map key is app.player2.VideoPlayerViewModel.
   */
  public final SwitchingProvider2 aboutViewModelFactory;

  public final SwitchingProvider2 feedbackViewModelFactory;

  /**
   * Index 42, the last; its map key is app.presentation2.WatchedListViewModel.
   */
  public final SwitchingProvider2 presentationViewModelFactory;
}
