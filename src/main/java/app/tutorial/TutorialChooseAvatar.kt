/*
 * A stateless singleton tutorial step with a fixed analytics page, chapter, button text and
 * navigation click. @JvmField exposes CREATOR as the static field that Android's Parcelable lookup
 * reads.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.ChildProfile
import app.analytics4.ClickContext
import app.analytics4.TutorialChooseAvatarClick

data object TutorialChooseAvatar : TutorialStep(
    page = app.analytics4.TutorialChooseAvatar,
    pageChapter1 = ChildProfile,
    tutorialTexts = AvatarCustomizationButton,
    clickName = TutorialChooseAvatarClick,
    clickEvent = ClickContext.NAVIGATION
) {
    @JvmField
    val CREATOR: Parcelable.Creator<TutorialChooseAvatar> = ChooseAvatarCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ChooseAvatarCreator reads back exactly this one int and returns the same object.
        dest.writeInt(1)
    }
}
