/*
 * Fills the dependency fields of fragment screens, bottom sheets and tutorial dialogs, reading
 * each value from a provider on the singleton component at the moment the inject method runs. Most
 * inject methods take one of two shapes. Fragment screens get four base members through
 * SolrevexFragment_MembersInjector and then their own fields. Bottom sheets get the analytics
 * member through SolrevexBottomSheetDialog_MembersInjector and then theirs. Three types skip both
 * base injectors and have every field assigned directly. The activity component answers view-model
 * factory lookups, and no method keeps state between calls, so injecting an object twice
 * overwrites its fields with fresh provider results.
 */
package app.injection;

import app.account.ui.DeleteAccountBottomSheet;
import app.ui.birthdate.BirthdateBottomSheet;
import changeemail.ChangeEmailBottomSheet;
import countryselect.CountryPickerSheet;
import app.solrevex.ui.DetailsInfoBottomSheet;
import app.findaddress.FindAddressBottomSheet;
import app.gamedetails.GameDetailsBottomSheet;
import com.ldf.gulli.view.presentation.ui.gdpr.GDPRFragment;
import app.password.ChangePasswordBottomSheet;
import app.navigation2.DeleteProfileBottomSheet;
import app.navigation2.CreateProfileWarningBottomSheet;
import app.parental.ui.RateAppBottomSheet;
import app.navigation3.RegisterBottomSheet;
import app.sheets.AgeViewLockedBottomSheet;
import app.sheets.AllowAccessBottomSheet;
import app.sheets.BackDoorBottomSheet;
import app.sheets.DownloadImpossibleBottomSheet;
import app.sheets.LockedFeatureBottomSheet;
import app.sheets.OutOfTimeBottomSheet;
import app.sheets.UpdateAppBottomSheet;
import app.tutorial.TutorialAvatarFragment;
import app.tutorial.TutorialDialogFragment;
import app.usecase.GetGameUseCase;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment;
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment;
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexBottomSheetDialog_MembersInjector;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment_MembersInjector;
import com.ldf.gulli.view.presentation.ui.common.fragment.WebViewFragment;
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment;
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment;
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment;
import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet;
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment;
import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet;
import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment;
import com.ldf.gulli.view.presentation.ui.forgotpassword.ForgotPasswordFragment;
import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationBottomSheet;
import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationFragment;
import com.ldf.gulli.view.presentation.ui.gdpr.ParentalDataFragment;
import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment;
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment;
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment;
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment;
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment;
import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment;
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment;
import com.ldf.gulli.view.presentation.ui.login.LoginFragment;
import com.ldf.solrevex.view.presentation.ui.migration.MigrationFragment;
import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment;
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment;
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment;
import com.ldf.gulli.view.presentation.ui.personalization.PersonalizationFragment;
import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment;
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment;
import com.ldf.gulli.view.presentation.ui.personalization.themepreview.ThemePreviewFragment;
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment;
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment;
import com.ldf.gulli.view.presentation.ui.profile.edit.exclude.ExcludeProgramFragment;
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment;
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment;
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment;
import com.ldf.gulli.view.presentation.ui.search.SearchFragment;
import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment;

/**
 * Holds no mutable state, because its only two fields are final. Every inject call on one instance
 * reads from the same pair of components. The inject methods override declarations from the
 * AppComponentBase supertype chain, so renaming or removing one here must match that declaration.
 */
public final class FragmentComponentImpl extends AppComponentBase {
   /**
    * The source of every injected value in this class, including both arguments of the game use
    * case. A provider here is read by calling get() when an inject method runs, not when this
    * component is constructed, so an injected object holds whatever the provider returned at that
    * moment.
    */
   public final AppComponent singletonComponent;
   /**
    * Read in this class only by getHiltInternalFactoryFactory. View-model factory requests made
    * through this component therefore resolve through the activity component rather than through
    * anything built here.
    */
   public final ActivityComponentImpl activityComponent;
   /**
    * Neither component argument is checked for null. A null singleton or activity component is
    * stored as is and surfaces later as a NullPointerException, the first time an inject method or
    * the factory lookup dereferences it.
    */
   public FragmentComponentImpl(AppComponent singletonComponent,
       ActivityRetainedComponentImpl activityRetainedComponent,
       ActivityComponentImpl activityComponent) {
     super(0);
     // Both fields are assigned once, after the superclass constructor has run. Because they are
     // final, they cannot be reassigned, so every method below sees the same components for the
     // lifetime of this instance.
     this.singletonComponent = singletonComponent;
     this.activityComponent = activityComponent;
   }

   /**
    * Builds a new InputFocusBuilder on every call instead of returning a shared one. Two callers
    * asking for a view builder never receive the same builder object from this method.
    */
   @Override
   public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
     return new InputFocusBuilder();
   }

   /**
    * Pure delegation with no local logic. Any change to how fragments obtain their view-model
    * factories has to be made on the activity component, since this method only forwards its
    * result.
    */
   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
     return activityComponent.getHiltInternalFactoryFactory();
   }

   /**
    * Receives the four base members and nothing else. The same bare shape is used for
    * ChooseProfile, ForgotPasswordValidation, GDPR, Migration, NewExperience, Padlock,
    * PersonalizationSetup and WebView, so each of those costs exactly four provider reads per
    * injection.
    */
   @Override
   public final void injectPelneFenFragment(PelneFenFragment fragment) {
     // Every SolrevexFragment subclass in this class starts with the same four base-member calls:
     // sound board, session manager, theme manager, then analytics. Any fragment-specific fields
     // are assigned after them. These base members are set nowhere else in this class, so a new
     // SolrevexFragment screen needs all four calls.
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Adds the batch navigation manager after the base members. ChooseClassicColorFragment receives
    * exactly the same single extra, so a change to that dependency touches both methods.
    */
   @Override
   public final void injectDrabeRaFragment(DrabeRaFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * One of the sheets that need nothing beyond analytics. AllowAccess, Birthdate, DeleteAccount,
    * DeleteDownload, DeleteProfile, DetailsInfo, DownloadImpossible, FindAddress,
    * ForgotPasswordValidation, LockedFeature, OutOfTime, RateApp, Register, the country picker and
    * the profile warning sheet all follow this one-call shape.
    */
   @Override
   public final void injectAgeViewLockedBottomSheet(AgeViewLockedBottomSheet sheet) {
     // Sheets built on SolrevexBottomSheetDialog receive only the analytics member through their base
     // injector. Any other field a sheet needs is assigned directly after this call, as the
     // back-door, email, password, game and update sheets show.
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Same single analytics call as the age-lock sheet. A new field on this sheet would be assigned
    * after that call, using the matching provider on the singleton component.
    */
   @Override
   public final void injectAllowAccessBottomSheet(AllowAccessBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Two extras follow the base members: the watched repository and the toaster. That makes six
    * provider reads per injection, four for the base members plus two for these fields.
    */
   @Override
   public final void injectAvatarsFragment(AvatarsFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * The only sheet in this class that receives the profile session manager.
    */
   @Override
   public final void injectBackDoorBottomSheet(BackDoorBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
     // Reads the same provider the fragment base injector uses for sessions, but stores the value
     // in the sheet's own field named session. The sheet base injector has no session call, so
     // this line is the only place in this class where that field is filled.
     sheet.session = singletonComponent.provideProfileSessionManagerProvider.get();
   }

   /**
    * Analytics only. Unlike the email and password sheets further down, this sheet gets no toaster
    * here.
    */
   @Override
   public final void injectBirthdateBottomSheet(BirthdateBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Analytics followed by a toaster, two provider reads in total. ChangePasswordBottomSheet is
    * injected with the same two values in the same order, so the two methods mirror each other.
    */
   @Override
   public final void injectChangeEmailBottomSheet(ChangeEmailBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
     sheet.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Line-for-line the same as the email sheet's injection. Adding a dependency to only one of the
    * two is what would make them diverge.
    */
   @Override
   public final void injectChangePasswordBottomSheet(ChangePasswordBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
     sheet.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Base members plus batch navigation, the same five reads as DrabeRaFragment.
    */
   @Override
   public final void injectChooseClassicColorFragment(ChooseClassicColorFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Bare four-member injection, the same shape as the PelneFen screen. No profile-specific field
    * is assigned to this screen here.
    */
   @Override
   public final void injectChooseProfileFragment(ChooseProfileFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The account, download and profile deletion sheets each get analytics alone. None of the three
    * receives a toaster or a session manager in this class.
    */
   @Override
   public final void injectDeleteAccountBottomSheet(DeleteAccountBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Same analytics-only shape as the account deletion sheet above.
    */
   @Override
   public final void injectDeleteDownloadBottomSheet(DeleteDownloadBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Same analytics-only shape as the other two deletion sheets.
    */
   @Override
   public final void injectDeleteProfileBottomSheet(DeleteProfileBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Four base members plus five extras: watched repository, bookmark source, batch navigation,
    * media launcher and toaster. That is nine provider reads per call, the most of any method
    * here, a count shared with DetailsVideoFragment and HomeAudioFragment.
    */
   @Override
   public final void injectDetailsAudioFragment(DetailsAudioFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     // The bookmark source is assigned in only three methods of this class: this one,
     // DetailsVideoFragment and MainHomeFragment.
     fragment.bookmarkManager = singletonComponent.provideBookmarkLocalSourceProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Analytics only. Nothing detail-specific is handed to this sheet here.
    */
   @Override
   public final void injectDetailsInfoBottomSheet(DetailsInfoBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The same nine reads as DetailsAudioFragment, with the five extras in the same order.
    */
   @Override
   public final void injectDetailsVideoFragment(DetailsVideoFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.bookmarkManager = singletonComponent.provideBookmarkLocalSourceProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Analytics only. This sheet is not given the download manager, which in this class goes only
    * to the game details sheet.
    */
   @Override
   public final void injectDownloadImpossibleBottomSheet(DownloadImpossibleBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Watched repository, toaster and launcher, in that order. PlaylistAudio, PlaylistVideo and
    * WatchedList use this exact three-field tail, giving seven reads each.
    */
   @Override
   public final void injectDownloadedProgramFragment(DownloadedProgramFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
   }

   /**
    * Base members plus a toaster, five reads. EditProfile, ExcludeProgram, ForgotPassword and
    * ProgramList use the same single-toaster shape.
    */
   @Override
   public final void injectEditAccountFragment(EditAccountFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Same single-toaster shape as EditAccountFragment.
    */
   @Override
   public final void injectEditProfileFragment(EditProfileFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * The method name refers to an edit-profile warning, but the parameter type is
    * CreateProfileWarningBottomSheet. A search by either name is needed to find this injection.
    */
   @Override
   public final void injectEditProfileWarningBottomSheet(CreateProfileWarningBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Built without either base injector, as one of the three types in this class whose fields are
    * all assigned directly.
    */
   @Override
   public final void injectEpisodeDetailsBottomSheet(EpisodeDetailsBottomSheet sheet) {
     // This sheet never goes through SolrevexBottomSheetDialog_MembersInjector, so unlike every other
     // sheet in this class it gets no analytics instance here. Its sound board is assigned
     // straight from the provider. A null sheet fails with a NullPointerException on this first
     // assignment.
     sheet.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
     // The launcher and toaster match two of the values the game details sheet receives. No use
     // case or download manager is built for this sheet.
     sheet.toaster = singletonComponent.bindToasterImplProvider.get();
     sheet.soundBoard = singletonComponent.bindSoundBoardImplProvider.get();
   }

   /**
    * Single-toaster shape, five reads in all.
    */
   @Override
   public final void injectExcludeProgramFragment(ExcludeProgramFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Analytics only.
    */
   @Override
   public final void injectFindAddressBottomSheet(FindAddressBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Single-toaster shape. The validation screen reached from this flow gets no toaster.
    */
   @Override
   public final void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Not to be confused with ForgotPasswordValidationFragment just below. This sheet gets only
    * analytics through the sheet injector, while the fragment gets the four base members through
    * the fragment injector.
    */
   @Override
   public final void injectForgotPasswordValidationBottomSheet(ForgotPasswordValidationBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The fragment counterpart of the validation sheet above, with four base members and no extras.
    */
   @Override
   public final void injectForgotPasswordValidationFragment(ForgotPasswordValidationFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Bare injection. No didomiManager is assigned here, although ParentalDataFragment, which is in
    * the same package, receives one.
    */
   @Override
   public final void injectGDPRFragment(GDPRFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The sheet with the most direct fields: toaster, download manager, launcher and a freshly
    * built use case, all after the analytics call. That is six provider reads per injection: one
    * for analytics, three for the fields and two for the use case arguments.
    */
   @Override
   public final void injectGameDetailsBottomSheet(GameDetailsBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
     sheet.toaster = singletonComponent.bindToasterImplProvider.get();
     // The only download manager assignment in this class. Any other screen that needs it must get
     // its own line.
     sheet.downloadManager = singletonComponent.bindDownloadManagerImplProvider.get();
     sheet.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
     // A new GetGameUseCase is built on every injection rather than taken from a provider, so each
     // sheet instance owns its own use case. Its constructor takes the game API first and the
     // session manager second, and both are read from their providers right here.
     sheet.getGameById = new GetGameUseCase(singletonComponent.gameApiProvider.get(), singletonComponent.provideProfileSessionManagerProvider.get());
   }

   /**
    * The only method here that assigns a billing manager, after which come batch navigation and a
    * toaster, for seven reads in all.
    */
   @Override
   public final void injectZenneMexFragment(ZenneMexFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.billingManager = singletonComponent.bindBillingManagerImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Nine reads: base members, then watched repository, toaster, deeplink handler, batch
    * navigation and launcher. It shares the deeplink handler with HomeGame, HomeVideo and
    * MainHome.
    */
   @Override
   public final void injectHomeAudioFragment(HomeAudioFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.deeplinkManager = singletonComponent.bindDeeplinkHandlerImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
   }

   /**
    * Unlike the audio and video home screens, this one gets no toaster and no launcher, only the
    * watched repository, deeplink handler and batch navigation.
    */
   @Override
   public final void injectHomeGameFragment(HomeGameFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.deeplinkManager = singletonComponent.bindDeeplinkHandlerImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * The connected and not-connected profile home screens differ in one field. This one gets the
    * watched repository with batch navigation, while the other gets a toaster with batch
    * navigation.
    */
   @Override
   public final void injectHomeProfileConnectedFragment(HomeProfileConnectedFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Toaster and batch navigation; there is no watched repository for this profile variant.
    */
   @Override
   public final void injectHomeProfileNotConnectedFragment(HomeProfileNotConnectedFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Watched repository, launcher, deeplink handler and batch navigation, eight reads in all. It
    * gets no toaster, unlike the audio home screen.
    */
   @Override
   public final void injectHomeVideoFragment(HomeVideoFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
     fragment.deeplinkManager = singletonComponent.bindDeeplinkHandlerImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Analytics only.
    */
   @Override
   public final void injectLockedFeatureBottomSheet(LockedFeatureBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The same toaster and batch navigation as RegisterFragment, plus the didomiManager.
    */
   @Override
   public final void injectLoginFragment(LoginFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     // The didomiManager is assigned in four methods here: Login, MainHome, ParentalData and
     // ParentalRoot.
     fragment.didomiManager = singletonComponent.provideDidomiManagerProvider.get();
   }

   /**
    * Gets neither toaster nor watched repository. Its four extras are remote config, bookmark
    * source, deeplink handler and didomiManager, for eight reads.
    */
   @Override
   public final void injectMainHomeFragment(MainHomeFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     // The remote config provider feeds only this screen and UpdateAppBottomSheet in this class.
     fragment.remoteConfig = singletonComponent.bindRemoteConfigManagerImplProvider.get();
     fragment.bookmarkManager = singletonComponent.provideBookmarkLocalSourceProvider.get();
     fragment.deeplinkManager = singletonComponent.bindDeeplinkHandlerImplProvider.get();
     fragment.didomiManager = singletonComponent.provideDidomiManagerProvider.get();
   }

   /**
    * Imported from a different package than most screens, yet injected through the same fragment
    * base injector, with no extras.
    */
   @Override
   public final void injectMigrationFragment(MigrationFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Bare four-member injection.
    */
   @Override
   public final void injectNewExperienceFragment(NewExperienceFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Analytics only.
    */
   @Override
   public final void injectOutOfTimeBottomSheet(OutOfTimeBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The method name mentions an overlay change-avatar dialog, while the parameter type is
    * TutorialAvatarFragment. It sets all three fields directly, without a base injector.
    */
   @Override
   public final void injectOverlayTutorialChangeAvatarDialogFragment(
       TutorialAvatarFragment dialog) {
     // Repository, analytics and session manager are assigned in that order. No sound board or
     // theme manager is given, because the fragment base injector is never called for this dialog.
     dialog.repository = singletonComponent.bindAppRepositoryImplProvider.get();
     dialog.pianoAnalytics = singletonComponent.bindPianoAnalyticsImplProvider.get();
     dialog.sessionManager = singletonComponent.provideProfileSessionManagerProvider.get();
   }

   /**
    * Bare four-member injection.
    */
   @Override
   public final void injectPadlockFragment(PadlockFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The base members plus didomiManager, and nothing else.
    */
   @Override
   public final void injectParentalDataFragment(ParentalDataFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.didomiManager = singletonComponent.provideDidomiManagerProvider.get();
   }

   /**
    * Seven reads: base members, then preference store, batch navigation and didomiManager.
    */
   @Override
   public final void injectParentalRootFragment(ParentalRootFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     // The only preference store assignment in this class.
     fragment.prefs = singletonComponent.bindPreferenceStoreImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
     fragment.didomiManager = singletonComponent.provideDidomiManagerProvider.get();
   }

   /**
    * Watched repository, theme factory and toaster after the base members, seven reads.
    */
   @Override
   public final void injectPersonalizationFragment(PersonalizationFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     // The theme factory provider is read only here. The base theme manager comes from a different
     // provider.
     fragment.factory = singletonComponent.provideThemeFactoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Bare four-member injection, unlike the main personalization screen above.
    */
   @Override
   public final void injectPersonalizationSetupFragment(PersonalizationSetupFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The same watched, toaster and launcher tail as DownloadedProgramFragment.
    */
   @Override
   public final void injectPlaylistAudioFragment(PlaylistAudioFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
   }

   /**
    * Identical to the audio playlist's injection, field for field.
    */
   @Override
   public final void injectPlaylistVideoFragment(PlaylistVideoFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
   }

   /**
    * Single-toaster shape.
    */
   @Override
   public final void injectProgramListFragment(ProgramListFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * Analytics only.
    */
   @Override
   public final void injectRateAppBottomSheet(RateAppBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The sheet variant of registration gets only analytics. RegisterFragment below gets the base
    * members plus a toaster and batch navigation.
    */
   @Override
   public final void injectRegisterBottomSheet(RegisterBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * Toaster and batch navigation, the same pair as ThemePreviewFragment.
    */
   @Override
   public final void injectRegisterFragment(RegisterFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Only the watched repository beyond the base members, five reads.
    */
   @Override
   public final void injectSearchFragment(SearchFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
   }

   /**
    * The method name refers to selecting a country, while the parameter type is
    * CountryPickerSheet. It gets analytics only.
    */
   @Override
   public final void injectSelectCountryBottomSheet(CountryPickerSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }

   /**
    * The same toaster and batch navigation pair as RegisterFragment.
    */
   @Override
   public final void injectThemePreviewFragment(ThemePreviewFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.batchManager = singletonComponent.bindBatchNavigationImplProvider.get();
   }

   /**
    * Like the tutorial avatar dialog it bypasses the base injectors, but it receives only the
    * repository and analytics, with no session manager.
    */
   @Override
   public final void injectTutorialDialogFragment(TutorialDialogFragment dialog) {
     dialog.repository = singletonComponent.bindAppRepositoryImplProvider.get();
     dialog.pianoAnalytics = singletonComponent.bindPianoAnalyticsImplProvider.get();
   }

   /**
    * Analytics plus remote config, the same remote config provider that MainHomeFragment reads.
    */
   @Override
   public final void injectUpdateAppBottomSheet(UpdateAppBottomSheet sheet) {
     SolrevexBottomSheetDialog_MembersInjector.injectPianoAnalytics(sheet, singletonComponent.bindPianoAnalyticsImplProvider.get());
     sheet.remoteConfig = singletonComponent.bindRemoteConfigManagerImplProvider.get();
   }

   /**
    * Watched repository and toaster, six reads.
    */
   @Override
   public final void injectValbeTixFragment(ValbeTixFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
   }

   /**
    * The watched, toaster and launcher tail shared with DownloadedProgramFragment and both
    * playlist screens.
    */
   @Override
   public final void injectWatchedListFragment(WatchedListFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
     fragment.watchedManager = singletonComponent.providesWatchedRepositoryProvider.get();
     fragment.toaster = singletonComponent.bindToasterImplProvider.get();
     fragment.launcher = singletonComponent.bindMediaLauncherImplProvider.get();
   }

   /**
    * Bare four-member injection, the last of the same shape as the PelneFen screen.
    */
   @Override
   public final void injectWebViewFragment(WebViewFragment fragment) {
     SolrevexFragment_MembersInjector.injectSoundBoard(fragment, singletonComponent.bindSoundBoardImplProvider.get());
     SolrevexFragment_MembersInjector.injectSessionManager(fragment, singletonComponent.provideProfileSessionManagerProvider.get());
     SolrevexFragment_MembersInjector.injectThemeManager(fragment, singletonComponent.bindThemeManagerImplProvider.get());
     SolrevexFragment_MembersInjector.injectPianoAnalytics(fragment, singletonComponent.bindPianoAnalyticsImplProvider.get());
   }
}
