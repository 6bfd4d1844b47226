/*
 * Builds the activity-level part of the dependency graph. It fills the fields of four activities
 * from providers held by the parent AppComponent, and creates child builders for view models,
 * fragments and views that carry references to itself and its parents. Each inject method first
 * sets the three fields shared through SolrevexActivity_MembersInjector, then the activity's own
 * fields. Each value is read from an AppComponent provider and cast to the field's type.
 * View-model lookup pairs a fixed set of 43 class-name keys with a fresh view-model component
 * builder. Apart from its parent references and a reference to itself, the component keeps no
 * state.
 */
package app.injection;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;

import com.ldf.gulli.view.presentation.ui.MainActivity;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexActivity_MembersInjector;
import com.ldf.gulli.view.presentation.ui.game.GameActivity;
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

import fragment.FragmentComponentBuilderImpl;
import fragment.ViewModelComponentBuilderImpl;

import dagger.internal.LazyClassKeyMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import media.ViewComponentBuilderImpl;

import java.util.Map;

import app.analytics4.PianoAnalytics;
import app.analytics4.PlayerTracker;
import app.billing.BatchManager;
import app.billing.DeeplinkHandler;
import app.billing.PreferenceStore;
import app.billing.ThemeManager;
import toast.Toaster;
import app.playback.PlaybackController;
import app.profile3.ProfileSessionManager;
import app.sound.SoundManager;
import com.ldf.gulli.view.data.download.DownloadManager2;
import remoteconfig.RemoteConfigManager;

public final class ActivityComponentImpl extends BaseAppComponent {
    /**
     * Self-reference handed to the fragment and view builders as their activity parent, so every
     * child created from this component points back to this same instance.
     */
    public final ActivityComponentImpl activityImpl = this;

    /**
     * Retained parent, forwarded together with the app component to every child builder this class
     * creates.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Source of every provider read by the inject methods below; this class holds no providers of
     * its own.
     */
    public final AppComponent appComponent;

    /**
     * Only stores the two parents; nothing is resolved until an inject method or a builder getter
     * is called.
     */
    public ActivityComponentImpl(
            AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        super(0);
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // The base-activity fields are injected first, through the generated members injector,
        // with the same three calls in each inject method; a new activity type wired here needs
        // the same three calls.
        SolrevexActivity_MembersInjector.injectSoundBoard(mainActivity, (SoundManager) appComponent.tutorialStoreProvider.get());
        SolrevexActivity_MembersInjector.injectSessionManager(mainActivity, (ProfileSessionManager) appComponent.repository.get());
        SolrevexActivity_MembersInjector.injectThemeManager(mainActivity, (ThemeManager) appComponent.themeManager.get());
        // Activity-specific fields are assigned directly after the base ones. Each get() is a
        // separate provider call per field, so whether two activities receive the same instance
        // depends on how AppComponent scopes that provider.
        mainActivity.remoteConfig = (RemoteConfigManager) appComponent.sharingProvider.get();
        mainActivity.musicServiceConnection = (PlaybackController) appComponent.profileProvider.get();
        mainActivity.pianoAnalyticsManager = (PianoAnalytics) appComponent.pianoAnalyticsManager.get();
        mainActivity.deeplinkManager = (DeeplinkHandler) appComponent.notificationProvider.get();
    }

    @Override
    public void injectGameActivity(GameActivity gameActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(gameActivity, (SoundManager) appComponent.tutorialStoreProvider.get());
        SolrevexActivity_MembersInjector.injectSessionManager(gameActivity, (ProfileSessionManager) appComponent.repository.get());
        SolrevexActivity_MembersInjector.injectThemeManager(gameActivity, (ThemeManager) appComponent.themeManager.get());
        // The game activity receives a toast helper, the download manager and the batch manager,
        // but no analytics objects.
        gameActivity.toaster = (Toaster) appComponent.playlistProvider.get();
        gameActivity.downloadManager = (DownloadManager2) appComponent.downloadManager.get();
        gameActivity.batchManager = (BatchManager) appComponent.navigationProvider.get();
    }

    @Override
    public void injectAudioPlayerActivity(AudioPlayerActivity audioPlayerActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(audioPlayerActivity, (SoundManager) appComponent.tutorialStoreProvider.get());
        SolrevexActivity_MembersInjector.injectSessionManager(audioPlayerActivity, (ProfileSessionManager) appComponent.repository.get());
        SolrevexActivity_MembersInjector.injectThemeManager(audioPlayerActivity, (ThemeManager) appComponent.themeManager.get());
        // The audio and video players both take the player tracker and PianoAnalytics; only the
        // video player also gets the toaster, batch manager and preference store.
        audioPlayerActivity.mediametrieManager = (PlayerTracker) appComponent.cacheManagerProvider.get();
        audioPlayerActivity.pianoAnalytics = (PianoAnalytics) appComponent.pianoAnalyticsManager.get();
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(videoPlayerActivity, (SoundManager) appComponent.tutorialStoreProvider.get());
        SolrevexActivity_MembersInjector.injectSessionManager(videoPlayerActivity, (ProfileSessionManager) appComponent.repository.get());
        SolrevexActivity_MembersInjector.injectThemeManager(videoPlayerActivity, (ThemeManager) appComponent.themeManager.get());
        videoPlayerActivity.mediametrieManager = (PlayerTracker) appComponent.cacheManagerProvider.get();
        videoPlayerActivity.toaster = (Toaster) appComponent.playlistProvider.get();
        videoPlayerActivity.pianoAnalytics = (PianoAnalytics) appComponent.pianoAnalyticsManager.get();
        videoPlayerActivity.batchManager = (BatchManager) appComponent.navigationProvider.get();
        videoPlayerActivity.preferenceManager = (PreferenceStore) appComponent.themeRepositoryProvider.get();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder is created on each call. It is given the app and retained parents only,
        // not this activity component.
        return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
    }


    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder is created empty and its parent components are set field by field.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl(0);
        // All three parents are assigned before the builder is returned, so callers always receive
        // it fully wired.
        builder.appComponent = appComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = activityImpl;
        return builder;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder, the view builder takes its three parents through its
        // constructor.
        return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityImpl);
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with its own new view-model builder instead of calling
        // getViewModelComponentBuilder(); both create the same builder type from the same two
        // parents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
    }

    // Keys are the class names of the view models bound in this component.
    @Override
    public Map getViewModelKeys() {
        // LazyClassKeyMap keys entries by class-name strings, so the listed view-model classes
        // need not be loaded just to build the map. Guava's buildOrThrow throws on a duplicate
        // key. Simple names such as HomeViewModel (three times), ProfileViewModel (three) and
        // PlaylistViewModel (two) repeat, but their packages differ, so all 43 keys are distinct
        // and match the expected size passed to the builder.
        return LazyClassKeyMap.of(
                ImmutableMap.<String, Boolean>builderWithExpectedSize(43)
                        .put("com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenViewModel", true)
                        .put("app.drabera.ProfileSettingsViewModel", true)
                        .put("app.browser.PlaybackProgressViewModel", true)
                        .put("app.avatars.AvatarsViewModel", true)
                        .put("changeemail.ChangeEmailViewModel", true)
                        .put("app.password.ChangePasswordViewModel", true)
                        .put("app.ui.classiccolor.ClassicColorViewModel", true)
                        .put("app.profile2.ChooseProfileViewModel", true)
                        .put("app.details.audio.ProgramAudioViewModel", true)
                        .put("app.episode.DetailsVideoViewModel", true)
                        .put("app.download.dialog.DownloadedProgramViewModel", true)
                        .put("account.AccountViewModel", true)
                        .put("app.navigation2.ProfileViewModel", true)
                        .put("app.episode.EpisodeViewModel", true)
                        .put("app.exclude.ProfileViewModel", true)
                        .put("app.findaddress.FindAddressViewModel", true)
                        .put("forgotpassword.ForgotPasswordViewModel", true)
                        .put("com.ldf.gulli.view.presentation.ui.gdpr.GDPRViewModel", true)
                        .put("app.gamedetails.DownloadGameViewModel", true)
                        .put("zennemex.navigation.SuccessViewModel", true)
                        .put("app.home.audio.HomeViewModel", true)
                        .put("view.hilt.HomeGameViewModel", true)
                        .put("app.profile.ProfileViewModel", true)
                        .put("app.animation.HomeProfileViewModel", true)
                        .put("app.home.HomeViewModel", true)
                        .put("app.startup.StartupViewModel", true)
                        .put("app.login.LoginViewModel", true)
                        .put("app.home2.HomeViewModel", true)
                        .put("com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel", true)
                        .put("app.presentation.SessionViewModel", true)
                        .put("app.parental.ui.ProfileManagementViewModel", true)
                        .put("app.personalization.PersonalizationSetupViewModel", true)
                        .put("app.personalization.hilt.ThemeViewModel", true)
                        .put("app.playlist.PlaylistViewModel", true)
                        .put("app.playlist2.PlaylistViewModel", true)
                        .put("programlist.ProgramListViewModel", true)
                        .put("app.navigation3.RegisterViewModel", true)
                        .put("app.search.SearchViewModel", true)
                        .put("countryselect.CountrySelectViewModel", true)
                        .put("app.themepreview.ThemePreviewViewModel", true)
                        .put("app.player2.VideoPlayerViewModel", true)
                        .put("app.valbetix.ValbeTixViewModel", true)
                        .put("app.presentation2.WatchedListViewModel", true)
                        .buildOrThrow());
    }
}
