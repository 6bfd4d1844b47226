/*
 * Declares a singleton PageChapterType built with "espace_parent" that parcels as a single int,
 * which ParentAreaCreator reads back and discards.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.PageChapterType

internal data object ParentArea : PageChapterType("espace_parent") {
    @JvmField
    val CREATOR: Parcelable.Creator<ParentArea> = ParentAreaCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
