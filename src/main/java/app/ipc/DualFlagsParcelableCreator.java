package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class DualFlagsParcelableCreator implements Parcelable.Creator {
  public DualFlagsParcelableCreator() {}

  @Override
  public final DualFlagsParcelable createFromParcel(Parcel dest) {
    int limit = SafeParcelReader.validateObjectHeader(dest);
    int count = 0;
    boolean enabled = false;
    while (dest.dataPosition() < limit) {
      int header = dest.readInt();
      char field = (char) header;
      if (field != '\u0002') {
        if (field != '\u0003') {
          SafeParcelReader.skipUnknownField(dest, header);
        } else {
          enabled = SafeParcelReader.readBoolean(dest, header);
        }
      } else {
        count = SafeParcelReader.readInt(dest, header);
      }
    }
    SafeParcelReader.ensureAtEnd(dest, limit);
    return new DualFlagsParcelable(count, enabled);
  }

  @Override
  public final DualFlagsParcelable[] newArray(int size) {
    return new DualFlagsParcelable[size];
  }

  public DualFlagsParcelableCreator(int i) {}
}
