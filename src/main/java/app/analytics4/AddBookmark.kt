/*
 * Destination singleton with the value "ajout_favoris". Parceling writes one int, and the CREATOR
 * field lets Android rebuild it as the same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object AddBookmark : Destination(
    value = "ajout_favoris",
) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AddBookmark> = AddBookmarkCreator()
}
