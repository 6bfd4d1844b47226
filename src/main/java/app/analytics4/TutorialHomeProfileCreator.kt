/*
 * Restores TutorialHomeProfile from a parcel by reading the one int its writeToParcel stores, then
 * returning that single instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeProfileCreator : Parcelable.Creator<TutorialHomeProfile> {
    override fun createFromParcel(parcel: Parcel): TutorialHomeProfile? {
        parcel.readInt()
        return TutorialHomeProfile
    }

    override fun newArray(size: Int): Array<TutorialHomeProfile?> {
        return arrayOfNulls(size = size)
    }
}
