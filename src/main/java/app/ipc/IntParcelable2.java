/*
 * Immutable parcelable wrapping one int written as field 2. IntParcelableCreator2 reads that field
 * back, skips any other field, and yields 0 when field 2 is absent.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IntParcelable2 extends AbstractSafeParcelable {
  public final int value;

  public IntParcelable2(int value) {
    super(0);
    this.value = value;
  }

  public static final Parcelable.Creator<IntParcelable2> CREATOR = new IntParcelableCreator2(0);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    int value = this.value;
    dest.writeInt(value);
    ParcelWriter.finishHeader(dest, header);
  }
}
