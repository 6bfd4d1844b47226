package app.analytics4

import android.os.Parcel
import android.os.Parcelable

internal data object PersonalizeApp : OnboardingScreen("personnalise_ton_app") {
    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizeApp> = PersonalizeAppCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "Personalize"
    }
}
