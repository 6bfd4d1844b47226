/*
 * Restores AudioNavigationButton from a parcel by reading and discarding one int, then returning
 * the single shared object; newArray gives all-null arrays.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class AudioNavigationButtonCreator : Parcelable.Creator<AudioNavigationButton> {
    override fun createFromParcel(parcel: Parcel): AudioNavigationButton {
        parcel.readInt()
        return AudioNavigationButton
    }

    override fun newArray(size: Int): Array<AudioNavigationButton?> {
        return arrayOfNulls(size)
    }
}
