/*
 * Reads the single int that PersonalizationSetup writes, discards it and returns the singleton,
 * keeping the parcel read position aligned with the write.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class PersonalizationSetupCreator : Parcelable.Creator<PersonalizationSetup> {

    override fun createFromParcel(parcel: Parcel) = PersonalizationSetup.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<PersonalizationSetup>(size)
}
