/*
 * Login screen as a Destination singleton. Parcelling writes a lone int, and LoginCreator, exposed
 * as CREATOR, returns this instance on read.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

object LoginDestination: Destination(value = "connexion") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "Login"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Constant, so it agrees with equals for the single instance.
        return 2117458457
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoginDestination> = LoginCreator()
}
