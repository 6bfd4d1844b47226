package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

/**
 * The click that closes the registration pop-up and stays on the form (RegisterActionCallback 2).
 * Only a marker is written; the creator returns this object.
 */
internal data object Skip : Destination("passer") {
    @JvmField
    val CREATOR: Parcelable.Creator<Skip> = object : Parcelable.Creator<Skip> {
        override fun createFromParcel(parcel: Parcel): Skip {
            parcel.readInt()
            return Skip
        }

        override fun newArray(size: Int): Array<Skip?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
