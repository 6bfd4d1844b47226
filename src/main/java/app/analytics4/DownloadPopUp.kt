package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object DownloadPopUp : PianoAnalytics.ParcelableName(value = "pop_up_telechargement") {
    @JvmField
    val CREATOR: Parcelable.Creator<DownloadPopUp> = DownloadPopUpCreator()

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
