package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object Discover : PianoAnalytics.Destination(value = "decouvrir_sans_s_identifier") {
    @JvmField
    val CREATOR: Parcelable.Creator<Discover> = DiscoverCreator()

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
