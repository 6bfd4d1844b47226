package app.profile;

import app.analytics4.AccountSettingsDestination;
import app.analytics4.DrabeRaOrigin;
import app.analytics4.AgeViewLockedPopUp;
import app.analytics4.AllowAccessPopUp;
import app.analytics4.AnalyticsPage;
import app.analytics4.CancelRegistrationPopUp;
import app.analytics4.ChangeMailPopUp;
import app.analytics4.ChangePasswordPopUp;
import app.analytics4.ChildProfile;
import app.analytics4.Connection2;
import app.analytics4.CreateAccount;
import app.analytics4.CreateFirstProfile;
import app.analytics4.DeleteAccountPopUp;
import app.analytics4.DeleteProfilePopUp;
import app.analytics4.DownloadImpossible;
import app.analytics4.ExcludeProgram;
import app.analytics4.FindAddressPopUpDestination;
import app.analytics4.Home2;
import app.analytics4.IdentifyYourself;
import app.analytics4.InfoDetailsPopUp;
import app.analytics4.OutOfTimePopUp;
import app.analytics4.ParentArea;
import app.analytics4.PersonalizationSetup;
import app.analytics4.PersonalizeApp;
import app.analytics4.RateAppPopUp;
import app.analytics4.SelectCountryPopUp;
import app.analytics4.UpdateAppPopUpDestination;
import app.analytics4.VideoDestination;
import app.analytics4.Watched;

import ke.k_2;
import kotlin.Unit;
import pe.v_2;
import pe.y_2;

/**
 * Each $id selects one fixed result. Ids outside 0 to 28, negatives included, fall through to the
 * default branch.
 */
public final class SerializerSupplier implements Cc.a_2 {
   public final int $id;

   public SerializerSupplier(int index) {
      this.$id = index;
   }

   @Override
   public final Object invoke() {
      // Every page case builds a new AnalyticsPage on each call. Ids 0 and 1 give identical pages.
      switch (this.$id) {
         case 0:
            // Across this switch the trailing int follows which arguments are null. 28 goes with
            // the last three null, 30 with the last four, 12 with the third and fourth, 8 with the
            // fourth only. Change both together.
            return new AnalyticsPage(Home2.INSTANCE, ChildProfile.INSTANCE, null, null, null, 28, null);
         case 1:
            return new AnalyticsPage(Home2.INSTANCE, ChildProfile.INSTANCE, null, null, null, 28, null);
         case 2:
            return new AnalyticsPage(Home2.INSTANCE, VideoDestination.INSTANCE, null, null, null, 28, null);
         case 3:
            return new AnalyticsPage(IdentifyYourself.INSTANCE, Connection2.INSTANCE, null, null, "default", 12, null);
         case 4:
            return new AnalyticsPage(CreateFirstProfile.INSTANCE, Connection2.INSTANCE, null, null, "default", 12, null);
         case 5:
            return new AnalyticsPage(Home2.INSTANCE, ParentArea.INSTANCE, null, null, null, 28, null);
         case 6:
            return new AnalyticsPage(RateAppPopUp.INSTANCE, null, null, null, null, 30, null);
         case 7:
            return new AnalyticsPage(AccountSettingsDestination.INSTANCE, ParentArea.INSTANCE, null, null, null, 28, null);
         case 8:
            return new AnalyticsPage(ChangeMailPopUp.INSTANCE, null, null, null, null, 30, null);
         case 9:
            return new AnalyticsPage(ChangePasswordPopUp.INSTANCE, null, null, null, null, 30, null);
         case 10:
            return new AnalyticsPage(DeleteAccountPopUp.INSTANCE, null, null, null, null, 30, null);
         case 11:
            return new AnalyticsPage(PersonalizeApp.INSTANCE, ChildProfile.INSTANCE, DrabeRaOrigin.THEME, null, null, 24, null);
         case 12:
            return new AnalyticsPage(PersonalizationSetup.INSTANCE, null, null, null, null, 30, null);
         case 13:
            return new AnalyticsPage(DeleteProfilePopUp.INSTANCE, null, null, null, null, 30, null);
         case 14:
            return new AnalyticsPage(ExcludeProgram.INSTANCE, null, null, null, null, 30, null);
         case 15:
            return new AnalyticsPage(Watched.INSTANCE, null, null, null, null, 30, null);
         case 16:
            // Passes an origin and a fixed "default" string, so only the fourth argument is null
            // and the int is 8.
            return new AnalyticsPage(CancelRegistrationPopUp.INSTANCE, Connection2.INSTANCE, DrabeRaOrigin.IDENTIFY_YOURSELF, null, "default", 8, null);
         case 17:
            return new AnalyticsPage(CreateAccount.INSTANCE, Connection2.INSTANCE, DrabeRaOrigin.IDENTIFY_YOURSELF, null, "default", 8, null);
         case 18:
            return new AnalyticsPage(AgeViewLockedPopUp.INSTANCE, null, null, null, null, 30, null);
         case 19:
            return new AnalyticsPage(AllowAccessPopUp.INSTANCE, null, null, null, null, 30, null);
         case 20:
            return new AnalyticsPage(DownloadImpossible.INSTANCE, null, null, null, null, 30, null);
         case 21:
            return new AnalyticsPage(OutOfTimePopUp.INSTANCE, null, null, null, null, 30, null);
         case 22:
            // The fifth argument is given as "default" while the three before it are null, which
            // pairs with 14.
            return new AnalyticsPage(UpdateAppPopUpDestination.INSTANCE, null, null, null, "default", 14, null);
         case 23:
            // Returns the object held in M_2.INSTANCE rather than a new page.
            return Unit.INSTANCE;
         case 24:
            return new AnalyticsPage(FindAddressPopUpDestination.INSTANCE, null, null, null, null, 30, null);
         case 25:
            return new AnalyticsPage(SelectCountryPopUp.INSTANCE, null, null, null, null, 30, null);
         case 26:
            // Id 26 always throws, so callers must never request it.
            throw new k_2("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory", 0);
         case 27:
            return new AnalyticsPage(InfoDetailsPopUp.INSTANCE, null, null, null, null, 30, null);
         case 28:
            // Id 28 and the default branch return static values rather than pages.
            return y_2.a;
         default:
            return v_2.a;
      }
   }
}
