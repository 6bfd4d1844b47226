package app.analytics4

public class AppScreenCreator : android.os.Parcelable.Creator<AppScreen> {
  /**
   * This creates a AppScreen from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): AppScreen {
    source.readInt()
    // Yields the single AppScreen object whatever int was read.
    return AppScreen
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<AppScreen?> = arrayOfNulls(size)
}
