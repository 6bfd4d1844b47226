/*
 * Unparcels to the DeleteAccountPopUp singleton and creates null-filled arrays of the requested
 * size.
 */
package app.analytics4

public class DeleteAccountPopUpCreator : android.os.Parcelable.Creator<DeleteAccountPopUp> {
  /**
   * This creates a DeleteAccountPopUp from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): DeleteAccountPopUp {
    // Reads the int writeToParcel wrote, so the parcel stays aligned; its value is ignored.
    source.readInt()
    return DeleteAccountPopUp
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<DeleteAccountPopUp?> = arrayOfNulls(size)
}
