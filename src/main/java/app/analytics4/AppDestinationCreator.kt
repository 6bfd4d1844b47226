package app.analytics4

public class AppDestinationCreator : android.os.Parcelable.Creator<ChooseTheme> {
  /**
   * This creates a ChooseTheme from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): ChooseTheme {
    // Discards one int, so the writer must have written exactly one.
    source.readInt()
    return ChooseTheme
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<ChooseTheme?> = arrayOfNulls(size)
}
