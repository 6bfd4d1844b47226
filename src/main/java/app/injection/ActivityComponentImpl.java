package app.injection;

import builders.FragmentComponentBuilder;
import builders.ViewComponentBuilder;
import builders.ViewModelComponentBuilder;

import collections.view.ImmutableMap;

import com.ldf.gulli.view.presentation.ui.MainActivity;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexActivity_MembersInjector;
import com.ldf.gulli.view.presentation.ui.game.GameActivity;
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

import fragment.FragmentComponentBuilderImpl;

import inject.MapProvider;

import lifecycle.HiltInternalFactory;

import media.ViewComponentBuilderImpl;

import java.util.Map;

/**
 * Activity-level component that holds the app and retained parents and passes them, plus itself,
 * to the child builders it creates.
 */
public final class ActivityComponentImpl extends BaseAppComponent {
    public final ActivityComponentImpl activityImpl = this;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponent appComponent;

    public ActivityComponentImpl(
            AppComponent appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        super(0);
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // Every inject method sets these same three base-activity members before the activity's
        // own fields; keep them in step when an activity is added.
        SolrevexActivity_MembersInjector.injectSoundBoard(mainActivity, appComponent.soundManager.get());
        SolrevexActivity_MembersInjector.injectSessionManager(mainActivity, appComponent.sessionManager.get());
        SolrevexActivity_MembersInjector.injectThemeManager(mainActivity, appComponent.themeManager.get());
        mainActivity.remoteConfig = appComponent.remoteConfigManager.get();
        mainActivity.musicServiceConnection = appComponent.playbackController.get();
        mainActivity.pianoAnalyticsManager = appComponent.pianoAnalytics.get();
        mainActivity.deeplinkManager = appComponent.deeplinkHandler.get();
    }

    @Override
    public void injectGameActivity(GameActivity gameActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(gameActivity, appComponent.soundManager.get());
        SolrevexActivity_MembersInjector.injectSessionManager(gameActivity, appComponent.sessionManager.get());
        SolrevexActivity_MembersInjector.injectThemeManager(gameActivity, appComponent.themeManager.get());
        gameActivity.toaster = appComponent.toaster.get();
        gameActivity.downloadManager = appComponent.downloadManager.get();
        gameActivity.batchManager = appComponent.batchManager.get();
    }

    @Override
    public void injectAudioPlayerActivity(AudioPlayerActivity audioPlayerActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(audioPlayerActivity, appComponent.soundManager.get());
        SolrevexActivity_MembersInjector.injectSessionManager(audioPlayerActivity, appComponent.sessionManager.get());
        SolrevexActivity_MembersInjector.injectThemeManager(audioPlayerActivity, appComponent.themeManager.get());
        audioPlayerActivity.mediametrieManager = appComponent.playerTracker.get();
        audioPlayerActivity.pianoAnalytics = appComponent.pianoAnalytics.get();
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
        SolrevexActivity_MembersInjector.injectSoundBoard(videoPlayerActivity, appComponent.soundManager.get());
        SolrevexActivity_MembersInjector.injectSessionManager(videoPlayerActivity, appComponent.sessionManager.get());
        SolrevexActivity_MembersInjector.injectThemeManager(videoPlayerActivity, appComponent.themeManager.get());
        videoPlayerActivity.mediametrieManager = appComponent.playerTracker.get();
        videoPlayerActivity.toaster = appComponent.toaster.get();
        videoPlayerActivity.pianoAnalytics = appComponent.pianoAnalytics.get();
        videoPlayerActivity.batchManager = appComponent.batchManager.get();
        videoPlayerActivity.preferenceManager = appComponent.preferenceStore.get();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call creates a new builder that gets only the app and retained parents, so view
        // models never see this activity component.
        return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent);
    }


    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder is created empty and its parent components are set field by field.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl(0);
        builder.appComponent = appComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        // Unlike the view-model builder, fragment builders also carry this activity component as a
        // parent.
        builder.activityComponent = activityImpl;
        return builder;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Each call creates a new view builder with all three parents.
        return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityImpl);
    }

    @Override
    public HiltInternalFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key map and a new view-model builder, neither shared between
        // calls.
        return new HiltInternalFactory(
                getViewModelKeys(),
                new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent));
    }

    // Keys are the class names of the view models bound in this component.
    @Override
    public Map getViewModelKeys() {
        // The size hint matches the 43 entries below; keep it in step when keys are added or
        // removed. Every value is true, so only whether a key is present carries meaning. Each key
        // must appear once, and a renamed view model must be renamed here too.
        return new MapProvider(
                ImmutableMap.<String, Boolean>builderWithExpectedSize(43)
                        .put("com.ldf.solrevex.view.presentation.ui.pelnefen.a", true)
                        .put("V9.m", true)
                        .put("Qa.l", true)
                        .put("W9.f", true)
                        .put("Ja.g", true)
                        .put("Ka.i", true)
                        .put("Na.l", true)
                        .put("Sa.o", true)
                        .put("ma.h", true)
                        .put("oa.e", true)
                        .put("qa.j", true)
                        .put("Ia.o", true)
                        .put("Ta.D", true)
                        .put("oa.y", true)
                        .put("Ua.i", true)
                        .put("ja.h", true)
                        .put("ra.g", true)
                        .put("va.d", true)
                        .put("ua.m", true)
                        .put("wa.j", true)
                        .put("ya.r", true)
                        .put("za.l", true)
                        .put("Aa.u", true)
                        .put("Ba.g", true)
                        .put("Ca.w", true)
                        .put("T9.h", true)
                        .put("Da.o", true)
                        .put("xa.H", true)
                        .put("com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel", true)
                        .put("Fa.h", true)
                        .put("Ha.D", true)
                        .put("Oa.q", true)
                        .put("Ma.k", true)
                        .put("na.e", true)
                        .put("pa.f", true)
                        .put("Wa.r", true)
                        .put("Xa.x", true)
                        .put("Ya.k", true)
                        .put("ka.h", true)
                        .put("Pa.j", true)
                        .put("Ra.L", true)
                        .put("Va.e", true)
                        .put("ab.g", true)
                        .buildOrThrow());
    }
}
