/*
 * Destination singleton with the value "action_choix_de_l_avatar". writeToParcel stores one int,
 * and TutorialChooseAvatarClickCreator turns it back into this same object.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.PianoAnalytics.Destination

data object TutorialChooseAvatarClick : Destination(
    value = "action_choix_de_l_avatar",
) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TutorialChooseAvatarClick> = TutorialChooseAvatarClickCreator()
}
