package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class IntParcelableCreator2 implements Parcelable.Creator {
  public IntParcelableCreator2() {}

  @Override
  public final IntParcelable2 createFromParcel(Parcel dest) {
    int limit = SafeParcelReader.validateObjectHeader(dest);
    int value = 0;
    while (dest.dataPosition() < limit) {
      int header = dest.readInt();
      char field = (char) header;
      if (field != '\u0002') {
        SafeParcelReader.skipUnknownField(dest, header);
      } else {
        value = SafeParcelReader.readInt(dest, header);
      }
    }
    SafeParcelReader.ensureAtEnd(dest, limit);
    return new IntParcelable2(value);
  }

  @Override
  public final IntParcelable2[] newArray(int size) {
    return new IntParcelable2[size];
  }

  public IntParcelableCreator2(int i) {}
}
