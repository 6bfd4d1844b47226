/*
 * Unparcels to the TutorialPersonalizationClick singleton and supplies null-filled arrays of the
 * size the framework asks for.
 */
package app.analytics4

public class TutorialPersonalizationClickCreator :
    android.os.Parcelable.Creator<TutorialPersonalizationClick> {
  /**
   * This creates a TutorialPersonalizationClick from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): TutorialPersonalizationClick {
    // Reads the one int writeToParcel stored so later reads stay aligned; its value is ignored.
    source.readInt()
    return TutorialPersonalizationClick
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<TutorialPersonalizationClick?> =
      arrayOfNulls(size)
}
