package app.ipc;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class BinderFilterInfoCreator implements Parcelable.Creator {
   public BinderFilterInfoCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int validated = SafeParcelReader.validateObjectHeader(parcel);
      IBinder binder = null;
      IntentFilter[] filters = null;
      String mode = null;
      String pkgs = null;

      while (parcel.dataPosition() < validated) {
         int field = parcel.readInt();
         switch ((char) field) {
            case '\u0002':
               binder = SafeParcelReader.readIBinder(parcel, field);
               break;
            case '\u0003':
               filters = SafeParcelReader.createTypedArray(parcel, field, IntentFilter.CREATOR);
               break;
            case '\u0004':
               mode = SafeParcelReader.createString(parcel, field);
               break;
            case '\u0005':
               pkgs = SafeParcelReader.createString(parcel, field);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, field);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, validated);
      return new BinderFilterInfo(binder, filters, mode, pkgs);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BinderFilterInfo[size];
   }

   public BinderFilterInfoCreator(int i) {
   }
}
