package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class Home2Creator : Parcelable.Creator<Home2> {
    override fun createFromParcel(parcel: Parcel): Home2 {
        // One int is read and discarded. The result is always Home2 itself.
        parcel.readInt()
        return Home2
    }

    override fun newArray(size: Int): Array<Home2?> {
        return arrayOfNulls(size)
    }
}
