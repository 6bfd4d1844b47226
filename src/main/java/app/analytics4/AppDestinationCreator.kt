package app.analytics4

public class AppDestinationCreator : android.os.Parcelable.Creator<AppDestination> {
  /**
   * This creates a AppDestination from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): AppDestination {
    // Discards one int, so the writer must have written exactly one.
    source.readInt()
    return AppDestination
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<AppDestination?> = arrayOfNulls(size)
}
