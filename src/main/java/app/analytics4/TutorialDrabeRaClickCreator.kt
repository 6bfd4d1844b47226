/*
 * Skips the one int that TutorialDrabeRaClick writes and returns that singleton, so unparceling
 * never creates a second instance.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class TutorialDrabeRaClickCreator : Parcelable.Creator<TutorialDrabeRaClick> {

    override fun createFromParcel(parcel: Parcel) = TutorialDrabeRaClick.also {
        parcel.readInt()
    }

    override fun newArray(size: Int) = arrayOfNulls<TutorialDrabeRaClick>(size)
}
