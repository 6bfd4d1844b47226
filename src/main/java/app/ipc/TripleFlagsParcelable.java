/*
 * Immutable parcelable holding a level and two flags, written as three 4-byte int fields with ids
 * 2, 3 and 4 in that order. CREATOR rebuilds it.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class TripleFlagsParcelable extends AbstractSafeParcelable {
  public final int level;
  public final boolean active;
  public final boolean visible;

  public TripleFlagsParcelable(int level,
                               boolean active,
                               boolean visible) {
    super(0);
    this.level = level;
    this.active = active;
    this.visible = visible;
  }

  public static final Parcelable.Creator<TripleFlagsParcelable> CREATOR = new TripleFlagsParcelableCreator(0);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    dest.writeInt(this.level);
    ParcelWriter.writeFieldHeader(dest, 3, 4);
    // Each boolean is written as 1 or 0, so active and visible each take one int on the wire, just
    // like level.
    dest.writeInt(this.active ? 1 : 0);
    ParcelWriter.writeFieldHeader(dest, 4, 4);
    int visibleFlag = (this.visible ? 1 : 0);
    dest.writeInt(visibleFlag);
    ParcelWriter.finishHeader(dest, header);
  }
}
