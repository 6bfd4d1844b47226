package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class StringTripleCreator implements Parcelable.Creator {
   public StringTripleCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String str1 = null;
      String str2 = null;
      String str3 = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char) header) {
            case '\u0002':
               str3 = SafeParcelReader.createString(parcel, header);
               break;
            case '\u0003':
               str2 = SafeParcelReader.createString(parcel, header);
               break;
            case '\u0004':
               str1 = SafeParcelReader.createString(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DidomiManager(str3, str2, str1);
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidomiManager[size];
   }

   public StringTripleCreator(int i) {
   }
}
