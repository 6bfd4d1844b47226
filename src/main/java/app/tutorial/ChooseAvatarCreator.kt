package app.tutorial

import android.os.Parcel
import android.os.Parcelable

/**
 * Must read exactly the one int TutorialChooseAvatar writes, or reads after it shift.
 */
class ChooseAvatarCreator : Parcelable.Creator<TutorialChooseAvatar> {
    override fun createFromParcel(parcel: Parcel): TutorialChooseAvatar {
        // The singleton carries no state; only its marker int is consumed.
        parcel.readInt()
        return TutorialChooseAvatar
    }

    override fun newArray(size: Int): Array<TutorialChooseAvatar?> {
        return arrayOfNulls(size)
    }
}
