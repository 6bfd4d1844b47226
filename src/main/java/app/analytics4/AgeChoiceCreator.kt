/*
 * Unparcels AgeChoice by reading and discarding one int, then returning the single AgeChoice
 * instance rather than a copy.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class AgeChoiceCreator : Parcelable.Creator<AgeChoice> {
    override fun createFromParcel(parcel: Parcel): AgeChoice {
        parcel.readInt()
        return AgeChoice
    }

    override fun newArray(size: Int): Array<AgeChoice?> {
        return arrayOfNulls(size)
    }
}
