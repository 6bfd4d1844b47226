/*
 * Restores TutorialPersonalizationDestination by skipping the one int its writeToParcel stored and
 * returning the singleton rather than a fresh object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialPersonalizationCreator : Parcelable.Creator<TutorialPersonalizationDestination> {
    override fun createFromParcel(parcel: Parcel): TutorialPersonalizationDestination {
        parcel.readInt()
        return TutorialPersonalizationDestination
    }

    override fun newArray(size: Int): Array<TutorialPersonalizationDestination?> {
        return arrayOfNulls(size)
    }
}
