/*
 * Restores PersonalizeDestination from a parcel: it reads one int, ignores it and hands back the
 * singleton itself.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class PersonalizeCreator : Parcelable.Creator<PersonalizeDestination> {
    override fun createFromParcel(parcel: Parcel): PersonalizeDestination {
        parcel.readInt()
        return PersonalizeDestination
    }

    override fun newArray(size: Int): Array<PersonalizeDestination?> {
        return arrayOfNulls(size)
    }
}
