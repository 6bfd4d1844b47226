package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object GameParcel : PianoAnalytics.ParcelableValue(value = "jeux") {
    @JvmField
    val CREATOR: Parcelable.Creator<GameParcel> = GameCreator()

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * toString returns "Game" rather than the "jeux" value given to the parent.
     */
    override fun toString(): String = "Game"
}
