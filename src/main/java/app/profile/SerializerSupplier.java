/*
 * Returns a value chosen by a fixed integer id, built fresh on each call. Most ids produce a
 * PianoSetProperties built from five arguments: the first is always an object instance and any of
 * the other four may be null. A few ids instead yield Unit, a JSON element descriptor or an
 * exception. The constructor sets the id once and invoke switches on it, so one class serves as
 * many different suppliers.
 */
package app.profile;

import app.analytics4.AccountSettingsDestination;
import app.analytics4.DrabeRaOrigin;
import app.analytics4.AgeViewLockedPopUp;
import app.analytics4.AllowAccessPopUp;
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
import app.analytics4.Home;
import app.analytics4.PianoSetProperties;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class SerializerSupplier implements Function0<Object> {
   /**
    * Selects the branch in invoke and never changes after construction, so each instance always
    * returns the same kind of value.
    */
   public final int $id;

   public SerializerSupplier(int index) {
      this.$id = index;
   }

   @Override
   public final Object invoke() {
      // Every page case builds new page properties on each call. Ids 0 and 1 give identical pages.
      switch (this.$id) {
         // Ids 0 to 2 share Home as the first argument and differ in the second: ChildProfile for
         // ids 0 and 1, VideoDestination for id 2.
         case 0:
            return new PianoSetProperties(Home.INSTANCE, ChildProfile.INSTANCE, null, null, null);
         case 1:
            return new PianoSetProperties(Home.INSTANCE, ChildProfile.INSTANCE, null, null, null);
         case 2:
            return new PianoSetProperties(Home.INSTANCE, VideoDestination.INSTANCE, null, null, null);
         // Ids 3 and 4 pair Connection2 with a "default" fifth argument, as ids 16 and 17 also do.
         case 3:
            return new PianoSetProperties(IdentifyYourself.INSTANCE, Connection2.INSTANCE, null, null, "default");
         case 4:
            return new PianoSetProperties(CreateFirstProfile.INSTANCE, Connection2.INSTANCE, null, null, "default");
         // Ids 5 and 7 both use ParentArea as the second argument, with Home and
         // AccountSettingsDestination respectively as the first.
         case 5:
            return new PianoSetProperties(Home.INSTANCE, ParentArea.INSTANCE, null, null, null);
         // Ids 6, 8 to 10, 12 to 15, 18 to 21, 24, 25 and 27 set only the first argument and leave
         // the other four null.
         case 6:
            return new PianoSetProperties(RateAppPopUp.INSTANCE, null, null, null, null);
         case 7:
            return new PianoSetProperties(AccountSettingsDestination.INSTANCE, ParentArea.INSTANCE, null, null, null);
         case 8:
            return new PianoSetProperties(ChangeMailPopUp.INSTANCE, null, null, null, null);
         case 9:
            return new PianoSetProperties(ChangePasswordPopUp.INSTANCE, null, null, null, null);
         case 10:
            return new PianoSetProperties(DeleteAccountPopUp.INSTANCE, null, null, null, null);
         // Id 11 is the only case that passes DrabeRaOrigin.THEME.
         case 11:
            return new PianoSetProperties(PersonalizeApp.INSTANCE, ChildProfile.INSTANCE, DrabeRaOrigin.THEME, null, null);
         case 12:
            return new PianoSetProperties(PersonalizationSetup.INSTANCE, null, null, null, null);
         case 13:
            return new PianoSetProperties(DeleteProfilePopUp.INSTANCE, null, null, null, null);
         case 14:
            return new PianoSetProperties(ExcludeProgram.INSTANCE, null, null, null, null);
         case 15:
            return new PianoSetProperties(Watched.INSTANCE, null, null, null, null);
         case 16:
            // Passes an origin and a fixed "default" string, so only the fourth argument is null.
            return new PianoSetProperties(CancelRegistrationPopUp.INSTANCE, Connection2.INSTANCE, DrabeRaOrigin.IDENTIFY_YOURSELF, null, "default");
         case 17:
            return new PianoSetProperties(CreateAccount.INSTANCE, Connection2.INSTANCE, DrabeRaOrigin.IDENTIFY_YOURSELF, null, "default");
         case 18:
            return new PianoSetProperties(AgeViewLockedPopUp.INSTANCE, null, null, null, null);
         case 19:
            return new PianoSetProperties(AllowAccessPopUp.INSTANCE, null, null, null, null);
         case 20:
            return new PianoSetProperties(DownloadImpossible.INSTANCE, null, null, null, null);
         case 21:
            return new PianoSetProperties(OutOfTimePopUp.INSTANCE, null, null, null, null);
         case 22:
            // The fifth argument is given as "default" while the three before it are null.
            return new PianoSetProperties(UpdateAppPopUpDestination.INSTANCE, null, null, null, "default");
         case 23:
            // Returns Unit rather than a new page.
            return Unit.INSTANCE;
         case 24:
            return new PianoSetProperties(FindAddressPopUpDestination.INSTANCE, null, null, null, null);
         case 25:
            return new PianoSetProperties(SelectCountryPopUp.INSTANCE, null, null, null, null);
         case 26:
            // Id 26 never returns a value: every call on such an instance raises a
            // kotlinx.serialization SerializationException.
            throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
         case 27:
            return new PianoSetProperties(InfoDetailsPopUp.INSTANCE, null, null, null, null);
         case 28:
            // Id 28 and the default branch return the JSON element descriptors rather than pages.
            return JsonPrimitive.Companion.serializer().getDescriptor();
         // Any id outside 0 to 28, negative ids included, lands here and gets the JsonNull
         // serializer's descriptor.
         default:
            return JsonNull.INSTANCE.serializer().getDescriptor();
      }
   }
}
