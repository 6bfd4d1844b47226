/*
 * Immutable parcelable pairing a count with an enabled flag, written as two 4-byte int fields with
 * ids 2 and 3. DualFlagsParcelableCreator reads the same ids, skips any other field, and leaves
 * absent fields as 0 and false.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class DualFlagsParcelable extends AbstractSafeParcelable {
  public final int count;
  public final boolean enabled;

  public DualFlagsParcelable(int count,
                             boolean enabled) {
    super(0);
    this.count = count;
    this.enabled = enabled;
  }

  public static final Parcelable.Creator<DualFlagsParcelable> CREATOR = new DualFlagsParcelableCreator(0);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    int count = this.count;
    dest.writeInt(count);
    ParcelWriter.writeFieldHeader(dest, 3, 4);
    // The boolean goes on the wire as int 1 or 0.
    int enabledFlag = (this.enabled ? 1 : 0);
    dest.writeInt(enabledFlag);
    ParcelWriter.finishHeader(dest, header);
  }
}
