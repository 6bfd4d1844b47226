/*
 * A stateless singleton tutorial step whose page is app.analytics4.ChooseProfile, imported as
 * ChooseProfilePage. @JvmField makes CREATOR the static field Android reads.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.ChildProfile
import app.analytics4.ChooseProfile as ChooseProfilePage
import app.analytics4.ClickContext
import app.analytics4.TutorialChooseProfileClick

data object TutorialChooseProfile : TutorialStep(
    page = ChooseProfilePage,
    pageChapter1 = ChildProfile,
    tutorialTexts = ChangeProfileButton,
    clickName = TutorialChooseProfileClick,
    clickEvent = ClickContext.NAVIGATION
) {
    @JvmField
    val CREATOR: Parcelable.Creator<TutorialChooseProfile> = ChooseProfileCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ChooseProfileCreator consumes this one int, ignores its value and returns the singleton.
        dest.writeInt(1)
    }
}
