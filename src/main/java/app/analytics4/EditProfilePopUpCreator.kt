/*
 * Rebuilds EditProfilePopUp from a parcel; the int read matches the single marker written, so no
 * state is restored.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class EditProfilePopUpCreator : Parcelable.Creator<EditProfilePopUp> {
    override fun createFromParcel(parcel: Parcel): EditProfilePopUp? {
        parcel.readInt()
        return EditProfilePopUp
    }

    override fun newArray(size: Int): Array<EditProfilePopUp?> {
        return arrayOfNulls(size = size)
    }
}
