/*
 * Declares a singleton PageChapterType built with "jeux" that writes one int when parcelled and
 * prints as "Game" instead of its generated object name.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.PageChapterType

internal data object GameArea : PageChapterType("jeux") {
    @JvmField
    val CREATOR: Parcelable.Creator<GameArea> = ParcelableScreenCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "Game"
    }
}
