/*
 * PageChapterType singleton with the value "zone_connexion". It is written as a single int and
 * rebuilt as the same object by ConnectionCreator.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.PageChapterType

data object Connection2 : PageChapterType(
    value = "zone_connexion",
) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Connection2> = ConnectionCreator()
}
