/*
 * Immutable parcelable pairing an int id with a name. It is written as a SafeParcel object with
 * the id in field 2 as a 4-byte int and the name in field 3, and CREATOR rebuilds it.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class IdNameParcelable extends AbstractSafeParcelable {
  public final int id;
  public final String name;

  public IdNameParcelable(int id,
                          String name) {
    super(0);
    this.id = id;
    this.name = name;
  }

  public static final Parcelable.Creator<IdNameParcelable> CREATOR = new IdNameParcelableCreator(0);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    dest.writeInt(this.id);
    ParcelWriter.writeString(dest, 3, this.name, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
