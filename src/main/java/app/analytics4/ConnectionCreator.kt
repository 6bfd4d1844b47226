/*
 * Rebuilds Connection2 by reading past its one int and returning the singleton; newArray gives an
 * all-null array.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ConnectionCreator : Parcelable.Creator<Connection2> {

    override fun createFromParcel(parcel: Parcel) = Connection2.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<Connection2>(size)
}
