/*
 * Unparcels ChangeProfileButton by reading one int it ignores and returning the object itself;
 * newArray allocates size null slots.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class ChangeProfileButtonCreator : Parcelable.Creator<ChangeProfileButton> {
    override fun createFromParcel(parcel: Parcel): ChangeProfileButton {
        parcel.readInt()
        return ChangeProfileButton
    }

    override fun newArray(size: Int): Array<ChangeProfileButton?> {
        return arrayOfNulls(size)
    }
}
