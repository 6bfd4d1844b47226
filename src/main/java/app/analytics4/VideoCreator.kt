package app.analytics4

public class VideoCreator : android.os.Parcelable.Creator<Video> {
  /**
   * This creates a Video from the Parcel
   */
  override fun createFromParcel(source: android.os.Parcel): Video {
    source.readInt()
    // Returning the object itself keeps one Video instance after unparcelling.
    return Video
  }

  override fun newArray(size: kotlin.Int): kotlin.Array<Video?> = arrayOfNulls(size)
}
