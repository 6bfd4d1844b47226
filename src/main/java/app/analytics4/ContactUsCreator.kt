package app.analytics4

public class ContactUsCreator : android.os.Parcelable.Creator<ContactUs> {
  /**
   * This creates a ContactUs from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): ContactUs {
    source.readInt()
    // Always returns the same object, so identity survives unparcelling.
    return ContactUs
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<ContactUs?> = arrayOfNulls(size)
}
