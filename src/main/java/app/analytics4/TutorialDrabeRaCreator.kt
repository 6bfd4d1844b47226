/*
 * Unparcels to the TutorialDrabeRa singleton and builds null-filled arrays on request.
 */
package app.analytics4

public class TutorialDrabeRaCreator : android.os.Parcelable.Creator<TutorialDrabeRa> {
  /**
   * This creates a TutorialDrabeRa from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): TutorialDrabeRa {
    // Consumes the int writeToParcel wrote, keeping the parcel aligned; value ignored.
    source.readInt()
    return TutorialDrabeRa
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<TutorialDrabeRa?> = arrayOfNulls(size)
}
