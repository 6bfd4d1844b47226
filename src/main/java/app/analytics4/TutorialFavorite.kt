package app.analytics4

import android.os.Parcel
import android.os.Parcelable

data object TutorialFavorite : PianoAnalytics.ParcelableName(value = "tutoriel_favori") {
    @JvmField
    val CREATOR: Parcelable.Creator<TutorialFavorite> = TutorialFavoriteCreator()

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
