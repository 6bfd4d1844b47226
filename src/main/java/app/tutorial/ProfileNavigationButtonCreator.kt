/*
 * Reads and drops a single int, then returns the ProfileNavigationButton object; newArray supplies
 * an array of size nulls for filling.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class ProfileNavigationButtonCreator : Parcelable.Creator<ProfileNavigationButton> {
    override fun createFromParcel(parcel: Parcel): ProfileNavigationButton {
        parcel.readInt()
        return ProfileNavigationButton
    }

    override fun newArray(size: Int): Array<ProfileNavigationButton?> {
        return arrayOfNulls(size)
    }
}
