/*
 * Rebuilds ForgotPassword from a parcel: it reads the one int marker written earlier and returns
 * the shared singleton.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ForgotPasswordCreator : Parcelable.Creator<ForgotPassword> {
    override fun createFromParcel(parcel: Parcel): ForgotPassword? {
        parcel.readInt()
        return ForgotPassword
    }

    override fun newArray(size: Int): Array<ForgotPassword?> {
        return arrayOfNulls(size = size)
    }
}
