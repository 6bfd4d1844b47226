package app.analytics4

public class AppPageCreator : android.os.Parcelable.Creator<AppPage> {
  /**
   * This creates a AppPage from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): AppPage {
    // The int is read only to move past it.
    source.readInt()
    return AppPage
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<AppPage?> = arrayOfNulls(size)
}
