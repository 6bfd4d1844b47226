package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class MessageEventParcelableCreator implements Parcelable.Creator {
  public MessageEventParcelableCreator() {}

  @Override
  public final MessageEventParcelable createFromParcel(Parcel dest) {
    int limit = SafeParcelReader.validateObjectHeader(dest);
    String path = null;
    String sourceNodeId = null;
    int requestId = 0;
    byte[] data = null;
    while (dest.dataPosition() < limit) {
      int header = dest.readInt();
      char field = (char) header;
      if (field != '\u0002') {
        if (field != '\u0003') {
          if (field != '\u0004') {
            if (field != '\u0005') {
              SafeParcelReader.skipUnknownField(dest, header);
            } else {
              sourceNodeId = SafeParcelReader.createString(dest, header);
            }
          } else {
            data = SafeParcelReader.createByteArray(dest, header);
          }
        } else {
          path = SafeParcelReader.createString(dest, header);
        }
      } else {
        requestId = SafeParcelReader.readInt(dest, header);
      }
    }
    SafeParcelReader.ensureAtEnd(dest, limit);
    return new MessageEventParcelable(requestId, path, data, sourceNodeId);
  }

  @Override
  public final MessageEventParcelable[] newArray(int size) {
    return new MessageEventParcelable[size];
  }

  public MessageEventParcelableCreator(int i) {}
}
