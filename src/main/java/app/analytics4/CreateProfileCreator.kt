/*
 * Rebuilds the CreateProfile singleton from a parcel and gives the framework null-filled arrays.
 */
package app.analytics4

public class CreateProfileCreator : android.os.Parcelable.Creator<CreateProfile> {
  /**
   * This creates a CreateProfile from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): CreateProfile {
    // Consumes the int writeToParcel stored, keeping later reads aligned.
    source.readInt()
    return CreateProfile
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<CreateProfile?> = arrayOfNulls(size)
}
