/*
 * Unparcels TutorialChooseAvatarClick by consuming the one int it wrote and returning the
 * singleton; arrays from newArray hold only nulls.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialChooseAvatarClickCreator : Parcelable.Creator<TutorialChooseAvatarClick> {

    override fun createFromParcel(parcel: Parcel) = TutorialChooseAvatarClick.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<TutorialChooseAvatarClick>(size)
}
