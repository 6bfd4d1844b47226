/*
 * Immutable message event carrying a request id, a path, a payload and a source node id, exposed
 * through the MessageEvent getters and written as SafeParcel fields 2 to 5.
 * MessageEventParcelableCreator reads the same ids, skips unknown ones, and leaves absent fields
 * null or 0.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import api2.MessageEvent;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import app.ui.support.StringFormatter;

public final class MessageEventParcelable extends AbstractSafeParcelable
    implements MessageEvent {
  public final int requestId;
  public final String path;
  public final byte[] data;
  public final String sourceNodeId;

  public MessageEventParcelable(int requestId,
                                String path,
                                byte[] data,
                                String sourceNodeId) {
    super(0);
    this.requestId = requestId;
    this.path = path;
    this.data = data;
    this.sourceNodeId = sourceNodeId;
  }

  public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new MessageEventParcelableCreator(0);

  @Override
  public final String getPath() {
    return this.path;
  }

  @Override
  public final int getRequestId() {
    return this.requestId;
  }

  @Override
  public final byte[] getData() {
    // The stored array itself is returned, so a caller who writes into it changes this event's
    // payload.
    return this.data;
  }

  @Override
  public final String getSourceNodeId() {
    return this.sourceNodeId;
  }

  @Override
  public final String toString() {
    byte[] bytes = this.data;
    // Only the payload length is shown, or "null" when there is no payload, and sourceNodeId is
    // left out of the text. For example, a 5-byte payload gives size=5.
    String size = (bytes == null ? "null" : bytes.length).toString();
    return StringFormatter.concat(
        new StringBuilder("MessageEventParcelable[").append(this.requestId).append(","),
        this.path, ", size=", size, "]");
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int header = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    int requestId = this.requestId;
    dest.writeInt(requestId);
    ParcelWriter.writeString(dest, 3, this.path, false);
    ParcelWriter.writeByteArray(dest, 4, this.data, false);
    ParcelWriter.writeString(dest, 5, this.sourceNodeId, false);
    ParcelWriter.finishHeader(dest, header);
  }
}
