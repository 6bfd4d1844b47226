/*
 * Restores TutorialChooseProfileClick from a parcel by reading one int, discarding it and
 * returning the existing object; newArray allocates null slots.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableStateCreator : Parcelable.Creator<TutorialChooseProfileClick> {

    override fun createFromParcel(parcel: Parcel) = TutorialChooseProfileClick.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<TutorialChooseProfileClick>(size)
}
