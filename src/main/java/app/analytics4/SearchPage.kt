/*
 * Declares a singleton PageChapterType built with "page_recherche" that parcels as one int and is
 * restored by SearchPageCreator.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.PageChapterType

internal data object SearchPage : PageChapterType("page_recherche") {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchPage> = SearchPageCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Prints "Search" rather than the generated name "SearchPage", so its string form matches the
     * separate Search object's default name.
     */
    override fun toString(): String {
        return "Search"
    }
}
