/*
 * Saved view state that appends a string and an int position after the parent's parceled data. It
 * is rebuilt through the type-1 AlphabetListener.
 */
package app.player.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedStateBase;

public final class PositionState extends SavedStateBase {
  public String text;
  public static final Parcelable.Creator<PositionState> CREATOR = new AlphabetListener(1);
  /**
   * Stays 0 when the state is built from a super state and position is never set.
   */
  public int position;

  public PositionState(Parcelable superState) {
    super(superState);
  }

  public PositionState(Parcel source, ClassLoader loader) {
    super(source, loader);
    this.text = source.readString();
    // Parcel reads by position, so reading text then position must match writeToParcel's write
    // order.
    this.position = source.readInt();
  }

  @Override  // SavedStateBase
  public final void writeToParcel(Parcel dest, int flag) {
    super.writeToParcel(dest, flag);
    dest.writeString(this.text);
    dest.writeInt(this.position);
  }
}
