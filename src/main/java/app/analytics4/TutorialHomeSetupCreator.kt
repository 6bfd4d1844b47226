/*
 * Rebuilds InformationDestination from a parcel: it reads and drops one int, then returns that
 * object; newArray gives null-filled arrays of the given size.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialHomeSetupCreator : Parcelable.Creator<InformationDestination> {
    override fun createFromParcel(parcel: Parcel): InformationDestination? {
        parcel.readInt()
        return InformationDestination
    }

    override fun newArray(size: Int): Array<InformationDestination?> {
        return arrayOfNulls(
            size = size
                             )
    }
}
