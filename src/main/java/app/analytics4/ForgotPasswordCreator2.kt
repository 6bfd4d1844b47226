/*
 * Reads the one-int parcel form of ForgotPasswordDestination and returns that object itself, which
 * keeps singleton identity.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ForgotPasswordCreator2 : Parcelable.Creator<ForgotPasswordDestination> {
    override fun createFromParcel(parcel: Parcel): ForgotPasswordDestination {
        // The value is discarded; only its position in the parcel matters.
        parcel.readInt()
        return ForgotPasswordDestination
    }

    override fun newArray(size: Int): Array<ForgotPasswordDestination?> {
        return arrayOfNulls(size)
    }
}
