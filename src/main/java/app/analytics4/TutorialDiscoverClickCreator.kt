/*
 * Restores TutorialDiscoverClick by reading the one int it wrote, keeping the parcel position in
 * step, and returning the same singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class TutorialDiscoverClickCreator : Parcelable.Creator<TutorialDiscoverClick> {
    override fun createFromParcel(parcel: Parcel): TutorialDiscoverClick {
        parcel.readInt()
        return TutorialDiscoverClick
    }

    override fun newArray(size: Int): Array<TutorialDiscoverClick?> {
        return arrayOfNulls(size)
    }
}
