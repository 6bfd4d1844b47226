/*
 * Saved view state that appends one string, text, after the parent's parceled data. It is rebuilt
 * through the type-0 AlphabetListener.
 */
package app.player.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedStateBase;

public final class PausedState extends SavedStateBase {
  public String text;
  public static final Parcelable.Creator<PausedState> CREATOR = new AlphabetListener(0);

  public PausedState(Parcelable superState) {
    super(superState);
  }

  public PausedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // text is read after the parent's data, matching writeToParcel, which writes it after
    // super.writeToParcel.
    this.text = source.readString();
  }

  @Override  // SavedStateBase
  public final void writeToParcel(Parcel dest, int flag) {
    super.writeToParcel(dest, flag);
    dest.writeString(this.text);
  }
}
