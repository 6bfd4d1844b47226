/*
 * Parcelable pairing an integer code with an optional capability payload; writeToParcel emits them
 * as fields 2 and 3, which IntParcelableCreator reads back by the same numbers.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IntParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator(0);
   public final int code;
   public final CapabilityInfo payload;

   public IntParcelable(int code, CapabilityInfo payload) {
      super(0);
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
      int code = this.code;
      // The header for field 2 declares a four-byte body, which matches the single writeInt that
      // follows it.
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(code);
      ParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
      ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
   }
}
