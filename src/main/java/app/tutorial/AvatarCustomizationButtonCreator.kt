/*
 * Parcel creator for AvatarCustomizationButton that skips one int and hands back the existing
 * object, so unparceling never creates a second instance.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class AvatarCustomizationButtonCreator : Parcelable.Creator<AvatarCustomizationButton> {
    override fun createFromParcel(parcel: Parcel): AvatarCustomizationButton {
        parcel.readInt()
        return AvatarCustomizationButton
    }

    override fun newArray(size: Int): Array<AvatarCustomizationButton?> {
        return arrayOfNulls(size)
    }
}
