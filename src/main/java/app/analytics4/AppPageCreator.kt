package app.analytics4

public class AppPageCreator : android.os.Parcelable.Creator<DeleteGame> {
  /**
   * This creates a DeleteGame from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): DeleteGame {
    // The int is read only to move past it.
    source.readInt()
    return DeleteGame
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<DeleteGame?> = arrayOfNulls(size)
}
