/*
 * Rebuilds EditProfile from a parcel by reading the int marker it wrote, then handing back the
 * singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class EditProfileCreator : Parcelable.Creator<EditProfile> {
    override fun createFromParcel(parcel: Parcel): EditProfile? {
        parcel.readInt()
        return EditProfile
    }

    override fun newArray(size: Int): Array<EditProfile?> {
        return arrayOfNulls(size = size)
    }
}
