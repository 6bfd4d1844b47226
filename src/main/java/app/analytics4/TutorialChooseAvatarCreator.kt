/*
 * Unparcels to the TutorialChooseAvatar singleton and supplies null-filled arrays of the requested
 * size.
 */
package app.analytics4

public class TutorialChooseAvatarCreator : android.os.Parcelable.Creator<TutorialChooseAvatar> {
  /**
   * This creates a TutorialChooseAvatar from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): TutorialChooseAvatar {
    // Reads back the one int writeToParcel stores so later reads in the same parcel stay aligned;
    // the value is ignored.
    source.readInt()
    return TutorialChooseAvatar
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<TutorialChooseAvatar?> = arrayOfNulls(size)
}
