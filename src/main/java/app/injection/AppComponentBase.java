/*
 * Declares the per-fragment dependency component. It has one abstract members-injection method for
 * each fragment, dialog and bottom sheet screen type. It also has the hooks Hilt uses to build
 * fragment ViewModel factories and view components nested under a fragment. A screen hands itself
 * to its matching inject method, which fills its injectable members from this component's bindings
 * and returns nothing. Every method is abstract, so a concrete subclass supplies all behavior, and
 * @Override ties each method's exact name and parameter type to a declaration in one of the
 * implemented interfaces. As a FragmentComponent, one instance serves one fragment's lifetime.
 */
package app.injection;

import app.pelnefen.PelneFenFragmentInjector;
import app.drabera.DrabeRaFragmentInjector;
import app.animation.AnimationInjector;
import app.avatars.AvatarsFragmentInjector;
import app.details.audio.DetailsAudioFragmentInjector;
import app.download.dialog.DeleteDownloadSheetInjector;
import app.download.dialog.DownloadedProgramFragmentInjector;
import app.episode.DetailsVideoFragmentInjector;
import app.episode.EpisodeDetailsBottomSheetInjector;
import app.exclude.ExcludeProgramFragmentInjector;
import app.gamedetails.GameDetailsBottomSheet;
import app.gamedetails.GameDetailsInjector;
import app.solrevex.ui.DetailsInfoBottomSheet;
import app.solrevex.ui.SolrevexUiInjector;
import app.home.HomeVideoFragmentInjector;
import app.home.audio.HomeAudioInjector;
import app.home2.HomeSupportInjector;
import app.login.LoginInjector;
import app.migration.MigrationFragmentInjector;
import app.navigation.NavigationInjector;
import app.navigation2.CreateProfileWarningBottomSheet;
import app.navigation2.DeleteProfileBottomSheet;
import app.navigation2.DeleteProfileBottomSheetInjector;
import app.navigation2.EditProfileFragmentInjector;
import app.navigation2.EditProfileWarningSheetInjector;
import app.navigation3.RegisterBottomSheet;
import app.navigation3.RegisterBottomSheetInjector;
import app.navigation3.RegisterFragmentInjector;
import app.parental.ui.ParentalRootFragmentInjector;
import app.parental.ui.RateAppBottomSheet;
import app.parental.ui.RateAppBottomSheetInjector;
import app.personalization.PersonalizationSetupInjector;
import app.personalization.hilt.PersonalizationFragmentInjector;
import app.playlist.PlaylistInjector;
import app.playlist2.Playlist2Injector;
import app.presentation.NewExperienceInjector;
import app.presentation2.PresentationInjector;
import app.profile.HomeProfileInjector;
import app.profile2.ChooseProfileInjector;
import app.password.ChangePasswordBottomSheet;
import app.password.PasswordSheetInjector;
import app.account.ui.DeleteAccountBottomSheet;
import app.account.ui.DeleteAccountSheetInjector;
import app.sheets.AgeViewLockedBottomSheet;
import app.sheets.AgeViewLockedBottomSheetInjector;
import app.sheets.AllowAccessBottomSheet;
import app.sheets.AllowAccessBottomSheetInjector;
import app.sheets.BackDoorBottomSheet;
import app.sheets.BackDoorBottomSheetInjector;
import app.sheets.DownloadImpossibleBottomSheet;
import app.sheets.DownloadImpossibleBottomSheetInjector;
import app.sheets.LockedFeatureBottomSheet;
import app.sheets.LockedFeatureBottomSheetInjector;
import app.sheets.OutOfTimeBottomSheet;
import app.sheets.OutOfTimeBottomSheetInjector;
import app.sheets.UpdateAppBottomSheet;
import app.sheets.UpdateAppBottomSheetInjector;
import app.ui.birthdate.BirthdateBottomSheet;
import app.ui.birthdate.BirthdateInjector;
import app.ui.classiccolor.ClassicColorFragmentInjector;
import app.themepreview.ThemePreviewInjector;
import app.tutorial.OverlayTutorialChangeAvatarInjector;
import app.tutorial.TutorialAvatarFragment;
import app.tutorial.TutorialDialogFragment;
import app.tutorial.TutorialDialogFragmentInjector;
import app.valbetix.ValbeTixFragmentInjector;
import app.search.SearchFragmentInjector;
import app.forgotpassword.ForgotPasswordInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import forgotpassword.injection.ForgotPasswordBottomSheetInjector;
import forgotpassword.injection.ForgotPasswordFragmentInjector;
import app.findaddress.FindAddressBottomSheet;
import app.findaddress.FindAddressInjector;
import countryselect.CountryPickerSheet;
import app.countryselect.CountrySelectInjector;
import changeemail.ChangeEmailBottomSheet;
import app.changeemail.ChangeEmailInjector;
import account.EditAccountInjector;
import com.ldf.gulli.view.presentation.ui.gdpr.GDPRFragment;
import gdpr.ui.GdprFragmentInjector;
import gdpr.ui.ParentalFragmentInjector;
import zennemex.navigation.ZenneMexInjector;
import programlist.ProgramListInjector;
import web.WebViewFragmentInjector;
import view.hilt.HomeGameInjector;

import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment;
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment;
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment;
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

public abstract class AppComponentBase implements PelneFenFragmentInjector, DrabeRaFragmentInjector, AvatarsFragmentInjector, AgeViewLockedBottomSheetInjector, AllowAccessBottomSheetInjector, BackDoorBottomSheetInjector, DownloadImpossibleBottomSheetInjector, LockedFeatureBottomSheetInjector, OutOfTimeBottomSheetInjector, UpdateAppBottomSheetInjector, WebViewFragmentInjector, BirthdateInjector, FindAddressInjector, CountrySelectInjector, SolrevexUiInjector, DetailsAudioFragmentInjector, PlaylistInjector, DetailsVideoFragmentInjector, EpisodeDetailsBottomSheetInjector, Playlist2Injector, DeleteDownloadSheetInjector, DownloadedProgramFragmentInjector, ForgotPasswordInjector, ForgotPasswordBottomSheetInjector, ForgotPasswordFragmentInjector, GameDetailsInjector, GdprFragmentInjector, ParentalFragmentInjector, ZenneMexInjector, HomeSupportInjector, HomeAudioInjector, HomeGameInjector, HomeProfileInjector, AnimationInjector, HomeVideoFragmentInjector, LoginInjector, MigrationFragmentInjector, NewExperienceInjector, NavigationInjector, ParentalRootFragmentInjector, RateAppBottomSheetInjector, EditAccountInjector, ChangeEmailInjector, PasswordSheetInjector, DeleteAccountSheetInjector, PersonalizationFragmentInjector, ClassicColorFragmentInjector, PersonalizationSetupInjector, ThemePreviewInjector, ChooseProfileInjector, DeleteProfileBottomSheetInjector, EditProfileFragmentInjector, EditProfileWarningSheetInjector, ExcludeProgramFragmentInjector, ValbeTixFragmentInjector, ProgramListInjector, RegisterBottomSheetInjector, RegisterFragmentInjector, SearchFragmentInjector, OverlayTutorialChangeAvatarInjector, TutorialDialogFragmentInjector, PresentationInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  // The class has no fields, so construction prepares no state, and all work happens in the
  // subclass's implementations of the abstract methods.
  public AppComponentBase() {}

  // Comes from DefaultViewModelFactories.FragmentEntryPoint: Hilt calls it to get the factory from
  // which a fragment's default ViewModelProvider.Factory is built, so ViewModels these fragments
  // request are created through it.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  // Members injection fills the argument's injectable fields and methods from this component and
  // returns nothing. The static parameter type decides what gets filled, so a subclass of
  // PelneFenFragment passed here receives only the members declared on PelneFenFragment and its
  // supertypes, not its own.
  @Override
  public abstract void injectPelneFenFragment(PelneFenFragment pelneFenFragment);

  @Override
  public abstract void injectDrabeRaFragment(DrabeRaFragment drabeRaFragment);

  @Override
  public abstract void injectAgeViewLockedBottomSheet(AgeViewLockedBottomSheet ageViewLockedBottomSheet);

  @Override
  public abstract void injectAllowAccessBottomSheet(AllowAccessBottomSheet allowAccessBottomSheet);

  @Override
  public abstract void injectAvatarsFragment(AvatarsFragment avatarsFragment);

  @Override
  public abstract void injectBackDoorBottomSheet(BackDoorBottomSheet backDoorBottomSheet);

  @Override
  public abstract void injectBirthdateBottomSheet(BirthdateBottomSheet birthdateBottomSheet);

  @Override
  public abstract void injectChangeEmailBottomSheet(ChangeEmailBottomSheet changeEmailBottomSheet);

  @Override
  public abstract void injectChangePasswordBottomSheet(ChangePasswordBottomSheet changePasswordBottomSheet);

  @Override
  public abstract void injectChooseClassicColorFragment(ChooseClassicColorFragment chooseClassicColorFragment);

  @Override
  public abstract void injectChooseProfileFragment(ChooseProfileFragment chooseProfileFragment);

  @Override
  public abstract void injectDeleteAccountBottomSheet(DeleteAccountBottomSheet deleteAccountBottomSheet);

  // Deleting and listing downloads use separate screen types with separate methods. Neither
  // touches the download service, which is injected by its own component in
  // DownloadServiceComponentBase.
  @Override
  public abstract void injectDeleteDownloadBottomSheet(DeleteDownloadBottomSheet deleteDownloadBottomSheet);

  @Override
  public abstract void injectDeleteProfileBottomSheet(DeleteProfileBottomSheet deleteProfileBottomSheet);

  // Audio and video detail screens are distinct types, each with a matching playlist screen
  // further down, so each of the four needs its own call.
  @Override
  public abstract void injectDetailsAudioFragment(DetailsAudioFragment detailsAudioFragment);

  // DetailsInfoBottomSheet is imported from app.solrevex.ui rather than the com.ldf.gulli screen
  // packages, so moving that class means updating this import.
  @Override
  public abstract void injectDetailsInfoBottomSheet(DetailsInfoBottomSheet detailsInfoBottomSheet);

  @Override
  public abstract void injectDetailsVideoFragment(DetailsVideoFragment detailsVideoFragment);

  @Override
  public abstract void injectDownloadImpossibleBottomSheet(DownloadImpossibleBottomSheet downloadImpossibleBottomSheet);

  @Override
  public abstract void injectDownloadedProgramFragment(DownloadedProgramFragment downloadedProgramFragment);

  @Override
  public abstract void injectEditAccountFragment(EditAccountFragment editAccountFragment);

  @Override
  public abstract void injectEditProfileFragment(EditProfileFragment editProfileFragment);

  // The method name and the parameter type differ: it injects CreateProfileWarningBottomSheet, so
  // find callers by that type. Renaming either side must still match the declaring interface, or
  // @Override fails.
  @Override
  public abstract void injectEditProfileWarningBottomSheet(CreateProfileWarningBottomSheet createProfileWarningBottomSheet);

  @Override
  public abstract void injectEpisodeDetailsBottomSheet(EpisodeDetailsBottomSheet episodeDetailsBottomSheet);

  @Override
  public abstract void injectExcludeProgramFragment(ExcludeProgramFragment excludeProgramFragment);

  @Override
  public abstract void injectFindAddressBottomSheet(FindAddressBottomSheet findAddressBottomSheet);

  // The forgot-password fragment, validation bottom sheet and validation fragment are three
  // separate types, so each needs its own entry here.
  @Override
  public abstract void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);

  @Override
  public abstract void injectForgotPasswordValidationBottomSheet(ForgotPasswordValidationBottomSheet forgotPasswordValidationBottomSheet);

  @Override
  public abstract void injectForgotPasswordValidationFragment(ForgotPasswordValidationFragment forgotPasswordValidationFragment);

  @Override
  public abstract void injectGDPRFragment(GDPRFragment gdprFragment);

  @Override
  public abstract void injectGameDetailsBottomSheet(GameDetailsBottomSheet gameDetailsBottomSheet);

  @Override
  public abstract void injectZenneMexFragment(ZenneMexFragment zenneMexFragment);

  @Override
  public abstract void injectHomeAudioFragment(HomeAudioFragment homeAudioFragment);

  @Override
  public abstract void injectHomeGameFragment(HomeGameFragment homeGameFragment);

  // The connected and not-connected profile home screens are distinct types with their own
  // methods, and neither can be passed to the other's method.
  @Override
  public abstract void injectHomeProfileConnectedFragment(HomeProfileConnectedFragment homeProfileConnectedFragment);

  @Override
  public abstract void injectHomeProfileNotConnectedFragment(HomeProfileNotConnectedFragment homeProfileNotConnectedFragment);

  @Override
  public abstract void injectHomeVideoFragment(HomeVideoFragment homeVideoFragment);

  @Override
  public abstract void injectLockedFeatureBottomSheet(LockedFeatureBottomSheet lockedFeatureBottomSheet);

  @Override
  public abstract void injectLoginFragment(LoginFragment loginFragment);

  // Injecting the main home screen fills only its own members. A video, audio or game home screen
  // shown inside it still has to call its own method.
  @Override
  public abstract void injectMainHomeFragment(MainHomeFragment mainHomeFragment);

  @Override
  public abstract void injectMigrationFragment(MigrationFragment migrationFragment);

  @Override
  public abstract void injectNewExperienceFragment(NewExperienceFragment newExperienceFragment);

  @Override
  public abstract void injectOutOfTimeBottomSheet(OutOfTimeBottomSheet outOfTimeBottomSheet);

  // The name refers to an overlay tutorial dialog, but the parameter is TutorialAvatarFragment, so
  // search by that type when tracing where it is called.
  @Override
  public abstract void injectOverlayTutorialChangeAvatarDialogFragment(TutorialAvatarFragment tutorialAvatarFragment);

  @Override
  public abstract void injectPadlockFragment(PadlockFragment padlockFragment);

  @Override
  public abstract void injectParentalDataFragment(ParentalDataFragment parentalDataFragment);

  @Override
  public abstract void injectParentalRootFragment(ParentalRootFragment parentalRootFragment);

  @Override
  public abstract void injectPersonalizationFragment(PersonalizationFragment personalizationFragment);

  @Override
  public abstract void injectPersonalizationSetupFragment(PersonalizationSetupFragment personalizationSetupFragment);

  @Override
  public abstract void injectPlaylistAudioFragment(PlaylistAudioFragment playlistAudioFragment);

  @Override
  public abstract void injectPlaylistVideoFragment(PlaylistVideoFragment playlistVideoFragment);

  @Override
  public abstract void injectProgramListFragment(ProgramListFragment programListFragment);

  @Override
  public abstract void injectRateAppBottomSheet(RateAppBottomSheet rateAppBottomSheet);

  @Override
  public abstract void injectRegisterBottomSheet(RegisterBottomSheet registerBottomSheet);

  @Override
  public abstract void injectRegisterFragment(RegisterFragment registerFragment);

  @Override
  public abstract void injectSearchFragment(SearchFragment searchFragment);

  // Named for a select-country sheet but typed CountryPickerSheet; the parameter type, not the
  // name, decides which screen this serves.
  @Override
  public abstract void injectSelectCountryBottomSheet(CountryPickerSheet countryPickerSheet);

  @Override
  public abstract void injectThemePreviewFragment(ThemePreviewFragment themePreviewFragment);

  // TutorialDialogFragment and TutorialAvatarFragment are separate app.tutorial types with
  // separate methods, so injecting one never fills the other.
  @Override
  public abstract void injectTutorialDialogFragment(TutorialDialogFragment tutorialDialogFragment);

  @Override
  public abstract void injectUpdateAppBottomSheet(UpdateAppBottomSheet updateAppBottomSheet);

  @Override
  public abstract void injectValbeTixFragment(ValbeTixFragment valbeTixFragment);

  // WatchedListFragment and ValbeTixFragment are different types with different inject
  // methods, despite their similar names.
  @Override
  public abstract void injectWatchedListFragment(WatchedListFragment watchedListFragment);

  // WebViewFragment sits in a common fragment package. Since injection goes by type, this one
  // method serves it wherever it is shown.
  @Override
  public abstract void injectWebViewFragment(WebViewFragment webViewFragment);

  // From ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint: returns the builder for
  // the view-with-fragment component that ComponentBase implements, used for views whose context
  // comes from one of these fragments.
  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  public AppComponentBase(int i) {}
}
