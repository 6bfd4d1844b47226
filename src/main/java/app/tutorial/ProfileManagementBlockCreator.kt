/*
 * Parcel creator that returns the ProfileManagementBlock object after reading one int it ignores,
 * so unparceling builds no new instance.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class ProfileManagementBlockCreator : Parcelable.Creator<ProfileManagementBlock> {
    override fun createFromParcel(parcel: Parcel): ProfileManagementBlock {
        parcel.readInt()
        return ProfileManagementBlock
    }

    override fun newArray(size: Int): Array<ProfileManagementBlock?> {
        return arrayOfNulls(size)
    }
}
