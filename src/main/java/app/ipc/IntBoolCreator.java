package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class IntBoolCreator implements Parcelable.Creator {
   public IntBoolCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int value = 0;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            case '\u0001':
               value = SafeParcelReader.readInt(parcel, header);
               break;
            case '\u0002':
               flag = SafeParcelReader.readBoolean(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AccountResult(value, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AccountResult[size];
   }

   public IntBoolCreator(int i) {
   }
}
