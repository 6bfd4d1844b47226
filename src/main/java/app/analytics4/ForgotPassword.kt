package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object ForgotPassword : PianoAnalytics.Destination(value = "mot_de_passe_oublie") {
    @JvmField
    val CREATOR: Parcelable.Creator<ForgotPassword> = ForgotPasswordCreator()

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
