/*
 * Builds one screen-state object each time get() is called, chosen by an integer index that is
 * fixed when the provider is constructed. Each switch case gathers shared services through get()
 * on provider fields, either of the AppComponent or of activityImpl.applicationComponent. It wraps
 * some of them in use case objects created with new and passes everything to a single constructor.
 * Objects typed as DownloadViewModel receive a Toaster by field assignment once their constructor
 * has returned. An index outside 0 to 42 reaches the default branch and throws an AssertionError.
 */
package app.injection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.bookmark.dao.MediaProgressDao;
import app.bookmark.dao.MotherProgramDao;

import app.billing.BatchManager;
import app.billing.ConsentManager;
import app.billing.NetworkManager;
import app.billing.ThemeManager;
import app.billing.WatchedRepository;

import app.download.AddressApi;
import app.download.AppLaunchStore;
import app.download.ConfigurationApi;
import app.download.DownloadRepository;
import app.download.GameApi;
import app.download.PlaylistApi;
import app.download.ProfileApi;
import app.download.ProgramApi;
import app.download.AlbeVelStore;
import app.download.SearchApi;
import app.download.ThemeApi;
import app.download.TutorialStore;
import app.download.UserApi;

import app.details.audio.ProgramAudioViewModel;

import app.feed.BlockItemProvider;
import app.feed.ContentItemProvider;
import app.feed.ContinueWatchingItemViews;
import app.feed.EpisodeItemViewProvider;
import app.feed.EpisodeUiMapper;
import app.feed.HomeItemProvider;
import app.feed.HomeItemViewBuilder;
import app.feed.ProfileItemProvider;
import app.feed.SeasonItemsProvider;
import app.feed.ThemeItemsProvider;

import app.analytics4.PianoAnalytics;

import app.ui.viewholder.DownloadViewModel;

import com.squareup.moshi.Moshi;

import app.playback.PlaybackController;

import app.profile3.ProfileSessionManager;

import app.albevel.ParentSpaceLaunchCounter;
import app.albevel.ProfileLaunchCounter;
import app.albevel.ProgramAudioLaunchCounter;
import app.albevel.ProgramVideoLaunchCounter;

import tutorial.usecase.MarkTutorialScreenShown;
import tutorial.usecase.ResetProfileLaunchCount;
import tutorial.usecase.ShouldShowAgeTutorial;
import tutorial.usecase.ShouldShowBottomNavAudioTutorial;
import tutorial.usecase.ShouldShowBottomNavGameTutorial;
import tutorial.usecase.ShouldShowBottomNavProfileTutorial;
import tutorial.usecase.ShouldShowDiscoverTutorial;
import tutorial.usecase.ShouldShowDownloadTutorial;
import tutorial.usecase.ShouldShowFavoriteTutorial;
import tutorial.usecase.ShouldShowProfileChangeAvatarTutorial;
import tutorial.usecase.ShouldShowProfileChangeProfileTutorial;
import tutorial.usecase.ShouldShowProfileManagementTutorial;
import tutorial.usecase.ShouldShowProfileParentSpaceTutorial;
import tutorial.usecase.ShouldShowProfileThemeCustomizationTutorial;

import app.usecase.ChildSecurityGenerator;
import app.usecase.CleanExpiredDownloads;
import app.usecase.CreateProfile;
import app.usecase.DeleteAllDownloads;
import app.usecase.DeleteProfile;
import app.usecase.DeleteUser;
import app.usecase.ExcludePrograms;
import app.usecase.FindAddress;
import app.usecase.GetAlphabetUseCase;
import app.usecase.GetAllDownloadedEpisodesUseCase;
import app.usecase.GetAllProgramsUseCase;
import app.usecase.GetAllThemesUseCase;
import app.usecase.GetAvatarsUseCase;
import app.usecase.GetConfigurationUseCase;
import app.usecase.GetContextualPlaylistUseCase;
import app.usecase.GetDownloadedProgramsUseCase;
import app.usecase.GetEpisodeUseCase;
import app.usecase.GetEpisodeUseCase2;
import app.usecase.GetHomeUseCase;
import app.usecase.GetHomeUseCase2;
import app.usecase.GetListUseCase;
import app.usecase.GetPlayerSuggestionsUseCase;
import app.usecase.GetPlaylistDetailsUseCase;
import app.usecase.GetPlaylistUseCase;
import app.usecase.GetPlaylistsUseCase;
import app.usecase.GetProgramDetailsUseCase;
import app.usecase.GetProgramDetailsUseCase2;
import app.usecase.GetProgramsUseCase;
import app.usecase.GetRecommendationsUseCase;
import app.usecase.GetSeasonMoreUseCase;
import app.usecase.GetUserUseCase;
import app.usecase.GetVideoHomeUseCase;
import app.usecase.GetVideoListUseCase;
import app.usecase.GetVideoSeasonMoreUseCase;
import app.usecase.GetWatchedListUseCase;
import app.usecase.LoginUseCase;
import app.usecase.LogoutUseCase;
import app.usecase.AddDownloadUseCase;
import app.usecase.MigrateUser;
import app.usecase.RegisterUser;
import app.usecase.RemoveAllDownloadsForProgram;
import app.usecase.ResetPassword;
import app.usecase.SetAgeView;
import app.usecase.SetGodMode;
import app.usecase.SetProfileWatchTime;
import app.usecase.SetTheme;
import app.usecase.SetTousMode;
import app.usecase.TextualSearch;
import app.usecase.UpdateEmailUseCase;
import app.usecase.UpdateNewslettersUseCase;
import app.usecase.UpdatePasswordUseCase;
import app.usecase.UpdateProfileUseCase;
import app.usecase.UpdateProfileUseCase2;
import app.usecase.UpdateUserUseCase;
import app.usecase.ValidateEmailUseCase;
import app.usecase.ValidatePasswordUseCase;

import app.player2.VideoPlayerViewModel;

import app.startup.StartupViewModel;

import app.home.HomeViewModel;

import app.drabera.ProfileSettingsViewModel;
import app.animation.HomeProfileViewModel;
import app.avatars.AvatarsViewModel;
import app.browser.PlaybackProgressViewModel;
import app.download.dialog.DownloadedProgramViewModel;
import app.episode.DetailsVideoViewModel;
import app.episode.EpisodeViewModel;
import app.findaddress.FindAddressViewModel;
import app.gamedetails.DownloadGameViewModel;
import app.login.LoginViewModel;
import app.navigation3.RegisterViewModel;
import app.parental.ui.ProfileManagementViewModel;
import app.personalization.PersonalizationSetupViewModel;
import app.personalization.hilt.ThemeViewModel;
import app.playlist.PlaylistViewModel;
import app.presentation.SessionViewModel;
import app.presentation2.WatchedListViewModel;
import app.profile.ProfileViewModel;
import app.profile2.ChooseProfileViewModel;
import app.password.ChangePasswordViewModel;
import app.search.SearchViewModel;
import zennemex.navigation.SuccessViewModel;
import app.themepreview.ThemePreviewViewModel;
import app.ui.classiccolor.ClassicColorViewModel;
import app.valbetix.ValbeTixViewModel;
import account.AccountViewModel;
import changeemail.ChangeEmailViewModel;
import countryselect.CountrySelectViewModel;
import forgotpassword.ForgotPasswordViewModel;
import com.ldf.gulli.view.presentation.ui.gdpr.GDPRViewModel;
import programlist.ProgramListViewModel;
import view.hilt.HomeGameViewModel;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.gulli.view.data.download.DownloadRequestScheduler;
import com.ldf.gulli.view.data.download.DownloadScheduler;
import com.ldf.solrevex.view.data.local.UserMigration;
import com.ldf.solrevex.view.domain.usecase.GetAllCountriesUseCase;
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel;
import com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel;
import com.ldf.solrevex.view.util.manager.BookmarkManager;

import toast.Toaster;

import android.content.Context;

/**
 * One class serves as many providers: the index decides which object graph get() assembles. A
 * given case is reachable only through an instance built with that case's number, so adding a
 * screen means adding a case and constructing an instance with the new index.
 */
public final class SwitchingProvider2 implements Provider<Object> {
  /**
   * Supplies the shared services read in the cases, each through get() on one of its provider
   * fields, such as the session manager, download manager, network manager and theme manager. The
   * casts at each use carry the real type contract, because field names often differ from the
   * types read through them.
   */
  public final AppComponent component;

  /**
   * Second source of dependencies. Its applicationComponent field yields the API clients, stores
   * and repositories that the use cases wrap. The object itself is passed to the static
   * ViewModelFactories builders.
   */
  public final ViewModelFactories activityImpl;

  /**
   * Selects the switch case in get(). Valid values run from 0 to 42. The field is final, so one
   * instance always builds the same kind of object.
   */
  public final int index;

  /**
   * Stores the three values without checks. A null component or activityImpl only surfaces as a
   * NullPointerException when get() first reads a provider through it. A bad index only surfaces
   * when get() falls to the default branch.
   */
  public SwitchingProvider2(AppComponent component, ViewModelFactories activityImpl,
      int index) {
    this.component = component;
    this.activityImpl = activityImpl;
    this.index = index;
  }

  /**
   * Every case ends in a new expression, and nothing is cached in this class. Two get() calls on
   * the same instance therefore yield two distinct objects, each with its own freshly made use
   * cases. Dependencies are fetched in the order written, before the constructor runs, so a
   * provider that throws stops the case before any object exists.
   */
  @Override
  public final Object get() {
    // Copies the fields into locals so each case can refer to them by short names. The values are
    // identical to the fields.
    AppComponent component = SwitchingProvider2.this.component;
    ViewModelFactories activityImpl = SwitchingProvider2.this.activityImpl;
    int index = SwitchingProvider2.this.index;
    // Each case body is a block, so local names such as _profileSessionManager can be reused
    // across cases without clashing.
    switch (index) {
      case 0: // com.ldf.solrevex.view.presentation.ui.pelnefen.PelneFenViewModel
      {
        // ChildSecurityGenerator takes no arguments and is created fresh. This case therefore
        // reads nothing from either component and cannot fail on a provider.
        ChildSecurityGenerator childSecurityGenerator = new ChildSecurityGenerator();
        return new PelneFenViewModel(childSecurityGenerator);
      }

      case 1: // app.drabera.ProfileSettingsViewModel
      {
        // SetTousMode and SetAgeView each wrap the result of a separate get() on the ProfileApi
        // provider rather than sharing one variable. Whether the two calls return the same object
        // depends on how that provider is scoped.
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetTousMode setTousMode = new SetTousMode(_profileApi);
        ProfileApi _profileApi_1 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetAgeView setAgeView = new SetAgeView(_profileApi_1);
        return new ProfileSettingsViewModel(_profileSessionManager, setTousMode, setAgeView);
      }

      case 2: // app.browser.PlaybackProgressViewModel
      {
        // All four dependencies come straight from component, with no use case wrapping them and
        // nothing from activityImpl.
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        MediaProgressDao _mediaProgressDao = (MediaProgressDao) component.syncProvider.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        BatchManager _batchManager = (BatchManager) component.navigationProvider.get();
        return new PlaybackProgressViewModel(_profileSessionManager, _mediaProgressDao, _watchedRepository, _batchManager);
      }

      case 3: // app.avatars.AvatarsViewModel
      {
        // GetAvatarsUseCase and UpdateProfileUseCase2 each get their own ProfileApi. The update
        // use case also needs the TutorialStore read from appRepositoryProvider.
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        GetAvatarsUseCase getAvatarsUseCase = new GetAvatarsUseCase(_profileApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ProfileApi _profileApi_1 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        UpdateProfileUseCase2 updateProfileUseCase2 = new UpdateProfileUseCase2(_profileApi_1, _tutorialStore);
        // HomeItemViewBuilder is read from the field named permissionProvider. If that provider
        // supplied a different type, the cast would throw ClassCastException at this line.
        HomeItemViewBuilder _homeItemViewBuilder = (HomeItemViewBuilder) component.permissionProvider.get();
        return new AvatarsViewModel(getAvatarsUseCase, _profileSessionManager, updateProfileUseCase2, _homeItemViewBuilder);
      }

      case 4: // changeemail.ChangeEmailViewModel
      {
        // Case 36 builds ValidateEmailUseCase the same way. A change here affects only this screen
        // unless it is repeated there.
        ValidateEmailUseCase validateEmailUseCase = new ValidateEmailUseCase();
        // UserApi is read from the field named mediaStoreProvider and feeds only
        // UpdateEmailUseCase. The session manager goes straight to the view model.
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        UpdateEmailUseCase updateEmailUseCase = new UpdateEmailUseCase(_userApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        return new ChangeEmailViewModel(validateEmailUseCase, updateEmailUseCase, _profileSessionManager);
      }

      case 5: // app.password.ChangePasswordViewModel
      {
        // Case 36 builds ValidatePasswordUseCase the same way. Keep them in step if both screens
        // must validate alike.
        ValidatePasswordUseCase validatePasswordUseCase = new ValidatePasswordUseCase();
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        // UpdatePasswordUseCase wraps its own UserApi get(), just as UpdateEmailUseCase does in
        // case 4.
        UpdatePasswordUseCase updatePasswordUseCase = new UpdatePasswordUseCase(_userApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        return new ChangePasswordViewModel(validatePasswordUseCase, updatePasswordUseCase, _profileSessionManager);
      }

      case 6: // app.ui.classiccolor.ClassicColorViewModel
      {
        // The theme manager is this view model's only dependency.
        ThemeManager themeManager = (ThemeManager) component.themeManager.get();
        return new ClassicColorViewModel(themeManager);
      }

      case 7: // app.profile2.ChooseProfileViewModel
      {
        // The same ProfileSessionManager and ThemeManager providers feed the account, theme and
        // startup cases.
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ThemeManager themeManager = (ThemeManager) component.themeManager.get();
        return new ChooseProfileViewModel(_profileSessionManager, themeManager);
      }

      case 8: // app.details.audio.ProgramAudioViewModel
      {
        // The PlaybackController is read from component.profileProvider; the cast, not the field
        // name, fixes its type. Cases 13 and 20 read it the same way.
        PlaybackController playbackController = (PlaybackController) component.profileProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        AlbeVelStore _albeVelStore = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        ProgramAudioLaunchCounter programAudioLaunchCounter = new ProgramAudioLaunchCounter(_albeVelStore);
        // The EpisodeItemViewProvider comes from the static
        // AppComponent.createDetailsFactory(component) rather than from a provider field. It is
        // obtained this way each time the case runs, as in cases 9, 33, 34 and 42.
        EpisodeItemViewProvider _episodeItemViewProvider = AppComponent.createDetailsFactory(component);
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        // GetProgramDetailsUseCase2 wraps a ProgramApi from
        // activityImpl.applicationComponent.libraryProvider. GetSeasonMoreUseCase, two lines
        // below, wraps one from component.libraryProvider. Changing either source affects only
        // that use case.
        GetProgramDetailsUseCase2 getProgramDetailsUseCase2 = new GetProgramDetailsUseCase2(_programApi);
        ProgramApi _programApi_1 = (ProgramApi) component.libraryProvider.get();
        GetSeasonMoreUseCase getSeasonMoreUseCase = new GetSeasonMoreUseCase(_programApi_1);
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        // The favorite check is built here with new over a TutorialStore. The download check comes
        // from a ViewModelFactories builder instead.
        ShouldShowFavoriteTutorial shouldShowFavoriteTutorial = new ShouldShowFavoriteTutorial(_tutorialStore);
        // The ViewModelFactories builders are matched by return type, not by name. newSyncHelper
        // yields ShouldShowDownloadTutorial, newDownloadScheduler yields DownloadScheduler, and
        // newPlaybackController yields MarkTutorialScreenShown.
        ShouldShowDownloadTutorial shouldShowDownloadTutorial = ViewModelFactories.newSyncHelper(activityImpl);
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        // Held as DownloadViewModel so the toaster field can be set on the next line.
        DownloadViewModel _instance = new ProgramAudioViewModel(playbackController, _downloadManager2, _networkManager, _profileSessionManager, programAudioLaunchCounter, _episodeItemViewProvider, getProgramDetailsUseCase2, getSeasonMoreUseCase, shouldShowFavoriteTutorial, shouldShowDownloadTutorial, downloadScheduler, markTutorialScreenShown);
        // The Toaster is assigned only after the ProgramAudioViewModel constructor has returned,
        // so code inside that constructor does not see it. The same construct-then-assign sequence
        // is used in cases 9, 10, 33, 34 and 42.
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      case 9: // app.episode.DetailsVideoViewModel
      {
        // Mirrors case 8 for video, with no PlaybackController. The constructor order also
        // differs: markTutorialScreenShown comes before downloadScheduler here, but after it in
        // case 8.
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        AlbeVelStore _albeVelStore = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        // The launch counter wraps the AlbeVelStore, the same store type as the audio counter
        // in case 8. Each screen gets its own counter object over that store.
        ProgramVideoLaunchCounter programVideoLaunchCounter = new ProgramVideoLaunchCounter(_albeVelStore);
        EpisodeItemViewProvider _episodeItemViewProvider = AppComponent.createDetailsFactory(component);
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // GetProgramDetailsUseCase, without the 2, wraps a PlaylistApi, whereas case 8's
        // GetProgramDetailsUseCase2 wraps a ProgramApi. The season extras also come from a
        // PlaylistApi here.
        GetProgramDetailsUseCase getProgramDetailsUseCase = new GetProgramDetailsUseCase(_playlistApi);
        PlaylistApi _playlistApi_1 = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetVideoSeasonMoreUseCase getVideoSeasonMoreUseCase = new GetVideoSeasonMoreUseCase(_playlistApi_1);
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        ShouldShowFavoriteTutorial shouldShowFavoriteTutorial = new ShouldShowFavoriteTutorial(_tutorialStore);
        ShouldShowDownloadTutorial shouldShowDownloadTutorial = ViewModelFactories.newSyncHelper(activityImpl);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        DownloadViewModel _instance = new DetailsVideoViewModel(_networkManager, _profileSessionManager, programVideoLaunchCounter, _episodeItemViewProvider, _downloadManager2, getProgramDetailsUseCase, getVideoSeasonMoreUseCase, shouldShowFavoriteTutorial, shouldShowDownloadTutorial, markTutorialScreenShown, downloadScheduler);
        // The Toaster comes from activityImpl.applicationComponent.playlistProvider, as in the
        // other cases that set the field after construction.
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      case 10: // app.download.dialog.DownloadedProgramViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // Two DownloadRepository get() calls are made. One backs listing the downloaded episodes.
        // The other, together with the DownloadManager2 from activityImpl.applicationComponent,
        // backs RemoveAllDownloadsForProgram.
        DownloadRepository _downloadRepository = (DownloadRepository) activityImpl.applicationComponent.mediaProvider.get();
        GetAllDownloadedEpisodesUseCase getAllDownloadedEpisodesUseCase = new GetAllDownloadedEpisodesUseCase(_downloadRepository);
        DownloadRepository _downloadRepository_1 = (DownloadRepository) activityImpl.applicationComponent.mediaProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) activityImpl.applicationComponent.downloadManager.get();
        RemoveAllDownloadsForProgram removeAllDownloadsForProgram = new RemoveAllDownloadsForProgram(_downloadRepository_1, _downloadManager2);
        // SeasonItemsProvider is read from component.networkMonitorProvider; the cast fixes the
        // type.
        SeasonItemsProvider _seasonItemsProvider = (SeasonItemsProvider) component.networkMonitorProvider.get();
        // CleanExpiredDownloads comes from ViewModelFactories.newDetailsHelper, the same builder
        // the startup case uses.
        CleanExpiredDownloads cleanExpiredDownloads = ViewModelFactories.newDetailsHelper(activityImpl);
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        // A second DownloadManager2 is read, this time from component.downloadManager, and only
        // this one goes directly to the view model. The removal use case keeps the one from
        // activityImpl.applicationComponent.
        DownloadManager2 _downloadManager2_1 = (DownloadManager2) component.downloadManager.get();
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        DownloadViewModel _instance = new DownloadedProgramViewModel(_profileSessionManager, getAllDownloadedEpisodesUseCase, removeAllDownloadsForProgram, _seasonItemsProvider, cleanExpiredDownloads, _networkManager, _downloadManager2_1, downloadScheduler);
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      case 11: // account.AccountViewModel
      {
        // Three separate UserApi get() calls back UpdateUserUseCase, UpdateNewslettersUseCase and
        // DeleteUser.
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        UpdateUserUseCase updateUserUseCase = new UpdateUserUseCase(_userApi);
        UserApi _userApi_1 = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        UpdateNewslettersUseCase updateNewslettersUseCase = new UpdateNewslettersUseCase(_userApi_1);
        AddressApi _addressApi = (AddressApi) activityImpl.applicationComponent.addressApiProvider.get();
        // FindAddress wraps an AddressApi exactly as in case 15, so both screens search addresses
        // through the same kind of use case.
        FindAddress findAddress = new FindAddress(_addressApi);
        UserApi _userApi_2 = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        DeleteUser deleteUser = new DeleteUser(_userApi_2);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // The account view model also receives the theme manager and the watched repository, both
        // from component.
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        return new AccountViewModel(updateUserUseCase, updateNewslettersUseCase, findAddress, deleteUser, _profileSessionManager, _themeManager, _watchedRepository);
      }

      case 12: // app.navigation2.ProfileViewModel (the edit-profile screen's)
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        // Six use cases each wrap their own ProfileApi get() from bookmarkStoreProvider. The
        // constructor receives them in the order create, watch time, update, god mode, delete, age
        // view, followed by PianoAnalytics.
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        CreateProfile createProfile = new CreateProfile(_profileApi);
        ProfileApi _profileApi_1 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetProfileWatchTime setProfileWatchTime = new SetProfileWatchTime(_profileApi_1);
        ProfileApi _profileApi_2 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        UpdateProfileUseCase updateProfileUseCase = new UpdateProfileUseCase(_profileApi_2);
        ProfileApi _profileApi_3 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetGodMode setGodMode = new SetGodMode(_profileApi_3);
        ProfileApi _profileApi_4 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        DeleteProfile deleteProfile = new DeleteProfile(_profileApi_4);
        ProfileApi _profileApi_5 = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetAgeView setAgeView = new SetAgeView(_profileApi_5);
        PianoAnalytics _pianoAnalytics = (PianoAnalytics) component.pianoAnalyticsManager.get();
        // The class name is fully qualified because the imported ProfileViewModel is the one from
        // app.profile, used in case 22. Case 14 resolves its own clash the same way.
        return new app.navigation2.ProfileViewModel(_profileSessionManager, _bookmarkManager, createProfile, setProfileWatchTime, updateProfileUseCase, setGodMode, deleteProfile, setAgeView, _pianoAnalytics);
      }

      case 13: // app.episode.EpisodeViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // GetEpisodeUseCase wraps a PlaylistApi and GetEpisodeUseCase2 wraps a ProgramApi. The
        // view model gets both.
        GetEpisodeUseCase getEpisodeUseCase = new GetEpisodeUseCase(_playlistApi);
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        GetEpisodeUseCase2 getEpisodeUseCase2 = new GetEpisodeUseCase2(_programApi);
        // newDownloadRequestScheduler yields DownloadRequestScheduler. Cases 18, 25, 31 and 39 use it the
        // same way.
        DownloadRequestScheduler downloadRequestScheduler = ViewModelFactories.newDownloadRequestScheduler(activityImpl);
        MotherProgramDao _motherProgramDao = (MotherProgramDao) activityImpl.applicationComponent.playbackProvider.get();
        // EpisodeUiMapper is created with new from a MotherProgramDao, a ProfileSessionManager and
        // a DownloadManager2, all read from activityImpl.applicationComponent. The view model's
        // own session manager and download manager come from component instead.
        ProfileSessionManager _profileSessionManager_1 = (ProfileSessionManager) activityImpl.applicationComponent.repository.get();
        DownloadManager2 _downloadManager2_1 = (DownloadManager2) activityImpl.applicationComponent.downloadManager.get();
        EpisodeUiMapper _episodeUiMapper = new EpisodeUiMapper(_motherProgramDao, _profileSessionManager_1, _downloadManager2_1);
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        PlaybackController _playbackController = (PlaybackController) component.profileProvider.get();
        // Unlike the DownloadViewModel cases, this one reads the Toaster from
        // component.playlistProvider and passes it into the constructor, so it is available during
        // construction.
        Toaster _toaster = (Toaster) component.playlistProvider.get();
        return new EpisodeViewModel(_profileSessionManager, _downloadManager2, getEpisodeUseCase, getEpisodeUseCase2, downloadRequestScheduler, _episodeUiMapper, _networkManager, _playbackController, _toaster);
      }

      case 14: // app.exclude.ProfileViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // GetProgramsUseCase comes from ViewModelFactories.newVideoHelper, the same builder cases
        // 25 and 31 use. ExcludePrograms wraps a ProfileApi.
        GetProgramsUseCase getProgramsUseCase = ViewModelFactories.newVideoHelper(activityImpl);
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        ExcludePrograms excludePrograms = new ExcludePrograms(_profileApi);
        return new app.exclude.ProfileViewModel(_profileSessionManager, getProgramsUseCase, excludePrograms);
      }

      case 15: // app.findaddress.FindAddressViewModel
      {
        // AddressApi is the only dependency; FindAddress wraps it before the view model receives
        // it.
        AddressApi _addressApi = (AddressApi) activityImpl.applicationComponent.addressApiProvider.get();
        FindAddress findAddress = new FindAddress(_addressApi);
        return new FindAddressViewModel(findAddress);
      }

      case 16: // forgotpassword.ForgotPasswordViewModel
      {
        // ResetPassword wraps a UserApi from the same mediaStoreProvider field as the other
        // account use cases.
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        ResetPassword resetPassword = new ResetPassword(_userApi);
        return new ForgotPasswordViewModel(resetPassword);
      }

      case 17: // com.ldf.gulli.view.presentation.ui.gdpr.GDPRViewModel
      {
        // The ConsentManager is read from component.didomiManager and is the view model's only
        // dependency.
        ConsentManager consentManager = (ConsentManager) component.didomiManager.get();
        return new GDPRViewModel(consentManager);
      }

      case 18: // app.gamedetails.DownloadGameViewModel
      {
        // Needs only the download manager and a DownloadRequestScheduler from ViewModelFactories.
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        DownloadRequestScheduler downloadRequestScheduler = ViewModelFactories.newDownloadRequestScheduler(activityImpl);
        return new DownloadGameViewModel(_downloadManager2, downloadRequestScheduler);
      }

      case 19: // zennemex.navigation.SuccessViewModel
      {
        // No dependencies, so this case cannot fail on a provider.
        return new SuccessViewModel();
      }

      case 20: // app.home.audio.AudioHomeViewModel
      {
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        // GetHomeUseCase2 wraps a ProgramApi. This case returns app.home.audio.HomeViewModel,
        // written fully qualified because the imported HomeViewModel is the app.home one built in
        // case 24.
        GetHomeUseCase2 getHomeUseCase2 = new GetHomeUseCase2(_programApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        HomeItemViewBuilder _homeItemViewBuilder = (HomeItemViewBuilder) component.permissionProvider.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        PlaybackController _playbackController = (PlaybackController) component.profileProvider.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        // ShouldShowAgeTutorial comes from ViewModelFactories.newSnapshotHelper, as in cases 21
        // and 24. Each pairs it with a MarkTutorialScreenShown from newPlaybackController.
        ShouldShowAgeTutorial shouldShowAgeTutorial = ViewModelFactories.newSnapshotHelper(activityImpl);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        return new app.home.audio.HomeViewModel(getHomeUseCase2, _profileSessionManager, _homeItemViewBuilder, _networkManager, _bookmarkManager, _playbackController, _watchedRepository, shouldShowAgeTutorial, markTutorialScreenShown);
      }

      case 21: // view.hilt.HomeGameViewModel
      {
        // GameApi is read from the field named downloadWorkerProvider. Unlike cases 20 and 24,
        // this view model gets no BookmarkManager or WatchedRepository.
        GameApi _gameApi = (GameApi) activityImpl.applicationComponent.downloadWorkerProvider.get();
        GetHomeUseCase getHomeUseCase = new GetHomeUseCase(_gameApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        HomeItemViewBuilder _homeItemViewBuilder = (HomeItemViewBuilder) component.permissionProvider.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        ShouldShowAgeTutorial shouldShowAgeTutorial = ViewModelFactories.newSnapshotHelper(activityImpl);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        return new HomeGameViewModel(getHomeUseCase, _profileSessionManager, _homeItemViewBuilder, _networkManager, shouldShowAgeTutorial, markTutorialScreenShown);
      }

      case 22: // app.profile.ProfileViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        // HomeItemProvider is read from component.sensorProvider. The cast fixes the type.
        HomeItemProvider _homeItemProvider = (HomeItemProvider) component.sensorProvider.get();
        DownloadRepository _downloadRepository = (DownloadRepository) activityImpl.applicationComponent.mediaProvider.get();
        // GetDownloadedProgramsUseCase is built the same way in case 35, each over its own
        // DownloadRepository get().
        GetDownloadedProgramsUseCase getDownloadedProgramsUseCase = new GetDownloadedProgramsUseCase(_downloadRepository);
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AlbeVelStore _albeVelStore = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        // Each profile tutorial check takes its own TutorialStore and AlbeVelStore get()
        // results. The theme customisation check takes only a TutorialStore.
        ShouldShowProfileParentSpaceTutorial shouldShowProfileParentSpaceTutorial = new ShouldShowProfileParentSpaceTutorial(_tutorialStore, _albeVelStore);
        TutorialStore _tutorialStore_1 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AlbeVelStore _albeVelStore_1 = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        ShouldShowProfileChangeAvatarTutorial shouldShowProfileChangeAvatarTutorial = new ShouldShowProfileChangeAvatarTutorial(_tutorialStore_1, _albeVelStore_1);
        TutorialStore _tutorialStore_2 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AlbeVelStore _albeVelStore_2 = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        ShouldShowProfileChangeProfileTutorial shouldShowProfileChangeProfileTutorial = new ShouldShowProfileChangeProfileTutorial(_tutorialStore_2, _albeVelStore_2);
        TutorialStore _tutorialStore_3 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        ShouldShowProfileThemeCustomizationTutorial shouldShowProfileThemeCustomizationTutorial = new ShouldShowProfileThemeCustomizationTutorial(_tutorialStore_3);
        // MarkTutorialScreenShown comes from the shared builder used by every tutorial-aware case
        // here.
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        TutorialStore _tutorialStore_4 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AlbeVelStore _albeVelStore_3 = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        // Resetting the launch count and the ProfileLaunchCounter both work on a
        // AlbeVelStore, each from its own get().
        ResetProfileLaunchCount resetProfileLaunchCount = new ResetProfileLaunchCount(_tutorialStore_4, _albeVelStore_3);
        AlbeVelStore _albeVelStore_4 = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        ProfileLaunchCounter profileLaunchCounter = new ProfileLaunchCounter(_albeVelStore_4);
        // The constructor takes eleven arguments. The four tutorial checks go in the order parent
        // space, change avatar, change profile, theme customisation, followed by the marker, the
        // reset and the counter.
        return new ProfileViewModel(_profileSessionManager, _bookmarkManager, _homeItemProvider, getDownloadedProgramsUseCase, shouldShowProfileParentSpaceTutorial, shouldShowProfileChangeAvatarTutorial, shouldShowProfileChangeProfileTutorial, shouldShowProfileThemeCustomizationTutorial, markTutorialScreenShown, resetProfileLaunchCount, profileLaunchCounter);
      }

      case 23: // app.animation.HomeProfileViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // Needs only the profile session manager.
        return new HomeProfileViewModel(_profileSessionManager);
      }

      case 24: // app.home.HomeViewModel
      {
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // GetVideoHomeUseCase wraps a PlaylistApi, where case 20's GetHomeUseCase2 wraps a
        // ProgramApi. This home view model gets no PlaybackController.
        GetVideoHomeUseCase getVideoHomeUseCase = new GetVideoHomeUseCase(_playlistApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        HomeItemViewBuilder _homeItemViewBuilder = (HomeItemViewBuilder) component.permissionProvider.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        ShouldShowAgeTutorial shouldShowAgeTutorial = ViewModelFactories.newSnapshotHelper(activityImpl);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        return new HomeViewModel(getVideoHomeUseCase, _profileSessionManager, _homeItemViewBuilder, _networkManager, _bookmarkManager, _watchedRepository, shouldShowAgeTutorial, markTutorialScreenShown);
      }

      case 25: // app.startup.StartupViewModel
      {
        // The Context comes from component.applicationModule. checkNotNullFromProvides throws
        // NullPointerException when it is null, so that failure happens here, before any other
        // dependency is read.
        Context context = component.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        GetAvatarsUseCase getAvatarsUseCase = new GetAvatarsUseCase(_profileApi);
        // UserApi is read from component.mediaStoreProvider here. The account, login and register
        // cases read it from activityImpl.applicationComponent.mediaStoreProvider instead.
        UserApi _userApi = (UserApi) component.mediaStoreProvider.get();
        GetUserUseCase getUserUseCase = new GetUserUseCase(_userApi);
        ConfigurationApi _configurationApi = (ConfigurationApi) activityImpl.applicationComponent.batteryProvider.get();
        GetConfigurationUseCase getConfigurationUseCase = new GetConfigurationUseCase(_configurationApi);
        // UserMigration from storageProvider backs MigrateUser. ThemeApi from detailsProvider
        // backs GetAllThemesUseCase, which case 32 builds the same way.
        UserMigration _userMigration = (UserMigration) activityImpl.applicationComponent.storageProvider.get();
        MigrateUser migrateUser = new MigrateUser(_userMigration);
        ThemeApi _themeApi = (ThemeApi) activityImpl.applicationComponent.detailsProvider.get();
        GetAllThemesUseCase getAllThemesUseCase = new GetAllThemesUseCase(_themeApi);
        GetProgramsUseCase getProgramsUseCase = ViewModelFactories.newVideoHelper(activityImpl);
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        MotherProgramDao _motherProgramDao = (MotherProgramDao) activityImpl.applicationComponent.playbackProvider.get();
        // GetAllProgramsUseCase combines a ProgramApi with the MotherProgramDao from
        // playbackProvider, the same DAO type that EpisodeUiMapper takes in case 13.
        GetAllProgramsUseCase getAllProgramsUseCase = new GetAllProgramsUseCase(_programApi, _motherProgramDao);
        CleanExpiredDownloads cleanExpiredDownloads = ViewModelFactories.newDetailsHelper(activityImpl);
        DownloadRequestScheduler downloadRequestScheduler = ViewModelFactories.newDownloadRequestScheduler(activityImpl);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        PianoAnalytics _pianoAnalytics = (PianoAnalytics) component.pianoAnalyticsManager.get();
        // Fourteen arguments, in this order: context, avatars, user, configuration, migration,
        // themes, programs, all programs, expired-download cleanup, request scheduler, session,
        // download manager, theme manager and analytics.
        return new StartupViewModel(context, getAvatarsUseCase, getUserUseCase, getConfigurationUseCase, migrateUser, getAllThemesUseCase, getProgramsUseCase, getAllProgramsUseCase, cleanExpiredDownloads, downloadRequestScheduler, _profileSessionManager, _downloadManager2, _themeManager, _pianoAnalytics);
      }

      case 26: // app.login.LoginViewModel
      {
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        // LoginUseCase wraps a UserApi. Case 36 builds it the same way for signing in after
        // registration.
        LoginUseCase loginUseCase = new LoginUseCase(_userApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AppLaunchStore _appLaunchStore = (AppLaunchStore) activityImpl.applicationComponent.appLaunchCountStore.get();
        // The discover tutorial check reads the AppLaunchStore. The profile tutorials in cases 22
        // and 30 use the AlbeVelStore instead.
        ShouldShowDiscoverTutorial shouldShowDiscoverTutorial = new ShouldShowDiscoverTutorial(_tutorialStore, _appLaunchStore);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        return new LoginViewModel(loginUseCase, _profileSessionManager, shouldShowDiscoverTutorial, markTutorialScreenShown);
      }

      case 27: // app.bottomnav.BottomNavViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // Each of the three bottom-nav tutorial checks takes a TutorialStore and an AppLaunchStore
        // from its own pair of get() calls.
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AppLaunchStore _appLaunchStore = (AppLaunchStore) activityImpl.applicationComponent.appLaunchCountStore.get();
        ShouldShowBottomNavAudioTutorial shouldShowBottomNavAudioTutorial = new ShouldShowBottomNavAudioTutorial(_tutorialStore, _appLaunchStore);
        TutorialStore _tutorialStore_1 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AppLaunchStore _appLaunchStore_1 = (AppLaunchStore) activityImpl.applicationComponent.appLaunchCountStore.get();
        ShouldShowBottomNavGameTutorial shouldShowBottomNavGameTutorial = new ShouldShowBottomNavGameTutorial(_tutorialStore_1, _appLaunchStore_1);
        TutorialStore _tutorialStore_2 = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AppLaunchStore _appLaunchStore_2 = (AppLaunchStore) activityImpl.applicationComponent.appLaunchCountStore.get();
        ShouldShowBottomNavProfileTutorial shouldShowBottomNavProfileTutorial = new ShouldShowBottomNavProfileTutorial(_tutorialStore_2, _appLaunchStore_2);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        // Returns app.home2.HomeViewModel, written fully qualified because the simple name
        // HomeViewModel is imported from app.home.
        return new app.home2.HomeViewModel(_profileSessionManager, shouldShowBottomNavAudioTutorial, shouldShowBottomNavGameTutorial, shouldShowBottomNavProfileTutorial, markTutorialScreenShown);
      }

      case 28: // com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // The Moshi instance and the DownloadRepository for AddDownloadUseCase both come from
        // component. Only the PlaylistApi comes from activityImpl.applicationComponent.
        Moshi _moshi = (Moshi) component.bookRepositoryProvider.get();
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // GetEpisodeUseCase is built over a PlaylistApi, exactly as in case 13.
        GetEpisodeUseCase getEpisodeUseCase = new GetEpisodeUseCase(_playlistApi);
        DownloadRepository _downloadRepository = (DownloadRepository) component.mediaProvider.get();
        AddDownloadUseCase addDownloadUseCase = new AddDownloadUseCase(_downloadRepository);
        return new MigrationViewModel(_profileSessionManager, _moshi, getEpisodeUseCase, addDownloadUseCase);
      }

      case 29: // app.presentation.SessionViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // LogoutUseCase comes from ViewModelFactories.newIdentityHelper, as in case 30.
        LogoutUseCase logoutUseCase = ViewModelFactories.newIdentityHelper(activityImpl);
        return new SessionViewModel(_profileSessionManager, logoutUseCase);
      }

      case 30: // app.parental.ui.ProfileManagementViewModel
      {
        // ProfileItemProvider is read from component.fileProvider. The cast fixes the type.
        ProfileItemProvider _profileItemProvider = (ProfileItemProvider) component.fileProvider.get();
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        LogoutUseCase logoutUseCase = ViewModelFactories.newIdentityHelper(activityImpl);
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        DownloadRepository _downloadRepository = (DownloadRepository) activityImpl.applicationComponent.mediaProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) activityImpl.applicationComponent.downloadManager.get();
        // DeleteAllDownloads combines a DownloadRepository and a DownloadManager2 from
        // activityImpl.applicationComponent, the same pair RemoveAllDownloadsForProgram takes in
        // case 10.
        DeleteAllDownloads deleteAllDownloads = new DeleteAllDownloads(_downloadRepository, _downloadManager2);
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        TutorialStore _tutorialStore = (TutorialStore) activityImpl.applicationComponent.appRepositoryProvider.get();
        AlbeVelStore _albeVelStore = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        // The management tutorial check takes a third argument: a ProfileSessionManager read from
        // activityImpl.applicationComponent.repository. This is separate from the one the view
        // model gets from component.
        ProfileSessionManager _profileSessionManager_1 = (ProfileSessionManager) activityImpl.applicationComponent.repository.get();
        ShouldShowProfileManagementTutorial shouldShowProfileManagementTutorial = new ShouldShowProfileManagementTutorial(_tutorialStore, _albeVelStore, _profileSessionManager_1);
        MarkTutorialScreenShown markTutorialScreenShown = ViewModelFactories.newPlaybackController(activityImpl);
        AlbeVelStore _albeVelStore_1 = (AlbeVelStore) activityImpl.applicationComponent.connectivityProvider.get();
        // ParentSpaceLaunchCounter wraps its own AlbeVelStore get(), separate from the one
        // given to the tutorial check.
        ParentSpaceLaunchCounter parentSpaceLaunchCounter = new ParentSpaceLaunchCounter(_albeVelStore_1);
        return new ProfileManagementViewModel(_profileItemProvider, _profileSessionManager, logoutUseCase, _themeManager, deleteAllDownloads, _watchedRepository, shouldShowProfileManagementTutorial, markTutorialScreenShown, parentSpaceLaunchCounter);
      }

      case 31: // app.personalization.PersonalizationSetupViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // The three home loaders built in this case match those in cases 24, 20 and 21. They are
        // GetVideoHomeUseCase over PlaylistApi, GetHomeUseCase2 over ProgramApi and GetHomeUseCase
        // over GameApi.
        GetVideoHomeUseCase getVideoHomeUseCase = new GetVideoHomeUseCase(_playlistApi);
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        GetHomeUseCase2 getHomeUseCase2 = new GetHomeUseCase2(_programApi);
        DownloadRequestScheduler downloadRequestScheduler = ViewModelFactories.newDownloadRequestScheduler(activityImpl);
        GetProgramsUseCase getProgramsUseCase = ViewModelFactories.newVideoHelper(activityImpl);
        GameApi _gameApi = (GameApi) activityImpl.applicationComponent.downloadWorkerProvider.get();
        GetHomeUseCase getHomeUseCase = new GetHomeUseCase(_gameApi);
        // Ten arguments. Each of the three home use cases has a distinct type, so swapping two of
        // them is caught at compile time.
        return new PersonalizationSetupViewModel(_profileSessionManager, _themeManager, _bookmarkManager, _downloadManager2, _watchedRepository, getVideoHomeUseCase, getHomeUseCase2, downloadRequestScheduler, getProgramsUseCase, getHomeUseCase);
      }

      case 32: // app.personalization.hilt.ThemeViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ThemeApi _themeApi = (ThemeApi) activityImpl.applicationComponent.detailsProvider.get();
        GetAllThemesUseCase getAllThemesUseCase = new GetAllThemesUseCase(_themeApi);
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetTheme setTheme = new SetTheme(_profileApi);
        // ThemeItemsProvider is read from component.localeProvider. SetTheme wraps a ProfileApi,
        // as in case 39.
        ThemeItemsProvider _themeItemsProvider = (ThemeItemsProvider) component.localeProvider.get();
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        return new ThemeViewModel(_profileSessionManager, getAllThemesUseCase, setTheme, _themeItemsProvider, _themeManager);
      }

      case 33: // app.playlist.PlaylistViewModel
      {
        // ProgramApi is read from component.libraryProvider here, like the GetSeasonMoreUseCase
        // input in case 8, not from activityImpl.applicationComponent.
        ProgramApi _programApi = (ProgramApi) component.libraryProvider.get();
        GetPlaylistDetailsUseCase getPlaylistDetailsUseCase = new GetPlaylistDetailsUseCase(_programApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        EpisodeItemViewProvider _episodeItemViewProvider = AppComponent.createDetailsFactory(component);
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        // Passes the download manager before the network manager. Case 34's constructor takes them
        // in the opposite order.
        DownloadViewModel _instance = new PlaylistViewModel(getPlaylistDetailsUseCase, _profileSessionManager, _episodeItemViewProvider, _downloadManager2, _networkManager, downloadScheduler);
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      case 34: // app.playlist2.ContextualPlaylistViewModel
      {
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetContextualPlaylistUseCase getContextualPlaylistUseCase = new GetContextualPlaylistUseCase(_playlistApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        EpisodeItemViewProvider _episodeItemViewProvider = AppComponent.createDetailsFactory(component);
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        // The class name is fully qualified because the imported PlaylistViewModel is the
        // app.playlist one built in case 33.
        DownloadViewModel _instance = new app.playlist2.PlaylistViewModel(getContextualPlaylistUseCase, _profileSessionManager, _episodeItemViewProvider, _networkManager, _downloadManager2, downloadScheduler);
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      case 35: // programlist.ProgramListViewModel
      {
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        // Three listing use cases: the video list over a PlaylistApi, and the list and playlists
        // each over their own ProgramApi get().
        GetVideoListUseCase getVideoListUseCase = new GetVideoListUseCase(_playlistApi);
        ProgramApi _programApi = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        GetListUseCase getListUseCase = new GetListUseCase(_programApi);
        ProgramApi _programApi_1 = (ProgramApi) activityImpl.applicationComponent.libraryProvider.get();
        GetPlaylistsUseCase getPlaylistsUseCase = new GetPlaylistsUseCase(_programApi_1);
        BookmarkManager _bookmarkManager = (BookmarkManager) component.languageProvider.get();
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // ContentItemProvider is read from component.pathProvider. The cast fixes the type.
        ContentItemProvider _contentItemProvider = (ContentItemProvider) component.pathProvider.get();
        DownloadRepository _downloadRepository = (DownloadRepository) activityImpl.applicationComponent.mediaProvider.get();
        GetDownloadedProgramsUseCase getDownloadedProgramsUseCase = new GetDownloadedProgramsUseCase(_downloadRepository);
        return new ProgramListViewModel(getVideoListUseCase, getListUseCase, getPlaylistsUseCase, _bookmarkManager, _profileSessionManager, _contentItemProvider, getDownloadedProgramsUseCase);
      }

      case 36: // app.navigation3.RegisterViewModel
      {
        // Both validators take no arguments and are created fresh each call, as in cases 4 and 5.
        ValidateEmailUseCase validateEmailUseCase = new ValidateEmailUseCase();
        ValidatePasswordUseCase validatePasswordUseCase = new ValidatePasswordUseCase();
        UserApi _userApi = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        RegisterUser registerUser = new RegisterUser(_userApi);
        // RegisterUser and LoginUseCase wrap separate UserApi get() calls.
        UserApi _userApi_1 = (UserApi) activityImpl.applicationComponent.mediaStoreProvider.get();
        LoginUseCase loginUseCase = new LoginUseCase(_userApi_1);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        return new RegisterViewModel(validateEmailUseCase, validatePasswordUseCase, registerUser, loginUseCase, _profileSessionManager);
      }

      case 37: // app.search.SearchViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        PianoAnalytics _pianoAnalytics = (PianoAnalytics) component.pianoAnalyticsManager.get();
        // SearchApi is read from the field named billingProvider. Recommendations, textual search
        // and the alphabet each wrap their own get() result.
        SearchApi _searchApi = (SearchApi) activityImpl.applicationComponent.billingProvider.get();
        GetRecommendationsUseCase getRecommendationsUseCase = new GetRecommendationsUseCase(_searchApi);
        SearchApi _searchApi_1 = (SearchApi) activityImpl.applicationComponent.billingProvider.get();
        TextualSearch textualSearch = new TextualSearch(_searchApi_1);
        SearchApi _searchApi_2 = (SearchApi) activityImpl.applicationComponent.billingProvider.get();
        GetAlphabetUseCase getAlphabetUseCase = new GetAlphabetUseCase(_searchApi_2);
        // BlockItemProvider is read from component.licenseProvider. The cast fixes the type.
        BlockItemProvider _blockItemProvider = (BlockItemProvider) component.licenseProvider.get();
        return new SearchViewModel(_profileSessionManager, _pianoAnalytics, getRecommendationsUseCase, textualSearch, getAlphabetUseCase, _blockItemProvider);
      }

      case 38: // countryselect.CountrySelectViewModel
      {
        // The Context comes from activityImpl.applicationComponent.applicationModule rather than
        // from component's module, as in case 25. It is null-checked before GetAllCountriesUseCase
        // receives it.
        Context context = activityImpl.applicationComponent.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        GetAllCountriesUseCase getAllCountriesUseCase = new GetAllCountriesUseCase(context);
        return new CountrySelectViewModel(getAllCountriesUseCase);
      }

      case 39: // app.themepreview.ThemePreviewViewModel
      {
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        ProfileApi _profileApi = (ProfileApi) activityImpl.applicationComponent.bookmarkStoreProvider.get();
        SetTheme setTheme = new SetTheme(_profileApi);
        // The preview view model gets a DownloadRequestScheduler alongside SetTheme and the
        // download and theme managers.
        DownloadRequestScheduler downloadRequestScheduler = ViewModelFactories.newDownloadRequestScheduler(activityImpl);
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        ThemeManager _themeManager = (ThemeManager) component.themeManager.get();
        return new ThemePreviewViewModel(_profileSessionManager, setTheme, downloadRequestScheduler, _downloadManager2, _themeManager);
      }

      case 40: // app.player2.VideoPlayerViewModel
      {
        // Four playlist use cases each wrap their own PlaylistApi get(). GetVideoSeasonMoreUseCase
        // and GetContextualPlaylistUseCase are built as in cases 9 and 34.
        PlaylistApi _playlistApi = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetVideoSeasonMoreUseCase getVideoSeasonMoreUseCase = new GetVideoSeasonMoreUseCase(_playlistApi);
        PlaylistApi _playlistApi_1 = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetContextualPlaylistUseCase getContextualPlaylistUseCase = new GetContextualPlaylistUseCase(_playlistApi_1);
        PlaylistApi _playlistApi_2 = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetPlaylistUseCase getPlaylistUseCase = new GetPlaylistUseCase(_playlistApi_2);
        PlaylistApi _playlistApi_3 = (PlaylistApi) activityImpl.applicationComponent.playlistApiProvider.get();
        GetPlayerSuggestionsUseCase getPlayerSuggestionsUseCase = new GetPlayerSuggestionsUseCase(_playlistApi_3);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // The MediaProgressDao from component.syncProvider is also handed to the playback progress
        // view model in case 2.
        MediaProgressDao _mediaProgressDao = (MediaProgressDao) component.syncProvider.get();
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        return new VideoPlayerViewModel(getVideoSeasonMoreUseCase, getContextualPlaylistUseCase, getPlaylistUseCase, getPlayerSuggestionsUseCase, _profileSessionManager, _mediaProgressDao, _downloadManager2, _watchedRepository);
      }

      case 41: // app.valbetix.ValbeTixViewModel
      {
        // ProfileApi is read from component.bookmarkStoreProvider here. Every other case reads it
        // from activityImpl.applicationComponent.bookmarkStoreProvider.
        ProfileApi _profileApi = (ProfileApi) component.bookmarkStoreProvider.get();
        GetWatchedListUseCase getWatchedListUseCase = new GetWatchedListUseCase(_profileApi);
        ProfileSessionManager _profileSessionManager = (ProfileSessionManager) component.repository.get();
        // ContinueWatchingItemViews is read from component.adsProvider. The cast fixes the type.
        ContinueWatchingItemViews _continueWatchingItemViews = (ContinueWatchingItemViews) component.adsProvider.get();
        return new ValbeTixViewModel(getWatchedListUseCase, _profileSessionManager, _continueWatchingItemViews);
      }

      case 42: // app.presentation2.WatchedListViewModel
      {
        // This is the only DownloadViewModel case that takes no ProfileSessionManager. Its data
        // source is the WatchedRepository.
        WatchedRepository _watchedRepository = (WatchedRepository) component.userSessionStore.get();
        EpisodeItemViewProvider _episodeItemViewProvider = AppComponent.createDetailsFactory(component);
        DownloadManager2 _downloadManager2 = (DownloadManager2) component.downloadManager.get();
        NetworkManager _networkManager = (NetworkManager) component.downloadStoreProvider.get();
        DownloadScheduler downloadScheduler = ViewModelFactories.newDownloadScheduler(activityImpl);
        DownloadViewModel _instance = new WatchedListViewModel(_watchedRepository, _episodeItemViewProvider, _downloadManager2, _networkManager, downloadScheduler);
        _instance.toaster = (Toaster) activityImpl.applicationComponent.playlistProvider.get();
        return _instance;
      }

      // Thrown even when assertions are disabled, because this is an explicit throw. For example,
      // index 43 produces an AssertionError whose message is "43".
      default: throw new AssertionError(index);
    }
  }
}
