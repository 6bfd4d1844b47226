/*
 * Unparcels Avatar by skipping its one int and handing back the singleton; arrays from newArray
 * start all null.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AvatarCreator : Parcelable.Creator<Avatar> {

    override fun createFromParcel(parcel: Parcel) = Avatar.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<Avatar>(size)
}
