/*
 * Singleton Destination whose parcel stores only an int marker. PersonalizeCreator maps any such
 * parcel back to this object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

object PersonalizeDestination : Destination(value = "par_ici") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are ignored.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "Personalize"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check alone decides equality, since this object is the only instance.
        if (other !is PersonalizeDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return -1476660796
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizeDestination> = PersonalizeCreator()
}
