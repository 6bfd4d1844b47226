/*
 * Unparcels ForgotPasswordPopUpDestination. One int is skipped and the existing object is
 * returned, so no second instance appears.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ForgotPasswordPopUpCreator : Parcelable.Creator<ForgotPasswordPopUpDestination> {
    override fun createFromParcel(parcel: Parcel): ForgotPasswordPopUpDestination {
        parcel.readInt()
        return ForgotPasswordPopUpDestination
    }

    override fun newArray(size: Int): Array<ForgotPasswordPopUpDestination?> {
        // A size of 0 yields an empty array.
        return arrayOfNulls(size)
    }
}
