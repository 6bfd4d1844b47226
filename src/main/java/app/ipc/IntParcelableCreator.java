package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class IntParcelableCreator implements Parcelable.Creator {
   public IntParcelableCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      CapabilityInfo payload = null;
      int code = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            case '\u0002':
               code = SafeParcelReader.readInt(parcel, header);
               break;
            case '\u0003':
               payload = SafeParcelReader.createParcelable(parcel, header, CapabilityInfo.CREATOR);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new IntParcelable(code, payload);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntParcelable[size];
   }

   public IntParcelableCreator(int i) {
   }
}
