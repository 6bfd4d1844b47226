package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class Home2Creator : Parcelable.Creator<Home> {
    override fun createFromParcel(parcel: Parcel): Home {
        // One int is read and discarded. The result is always Home itself.
        parcel.readInt()
        return Home
    }

    override fun newArray(size: Int): Array<Home?> {
        return arrayOfNulls(size)
    }
}
