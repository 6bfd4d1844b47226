/*
 * Creator for PersonalizeApp: it reads one int from the parcel, ignores it, and returns the
 * PersonalizeApp object itself.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableActionCreator : Parcelable.Creator<PersonalizeApp> {

    override fun createFromParcel(parcel: Parcel) = PersonalizeApp.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<PersonalizeApp>(size)
}
