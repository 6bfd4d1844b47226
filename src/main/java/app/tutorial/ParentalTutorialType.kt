/*
 * Singleton TutorialStep for the parental tutorial that bundles its analytics page, chapter, click
 * name, texts and click context. It is Parcelable so it can be passed in fragment arguments.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.ChildProfile
import app.analytics4.ClickContext
import app.analytics4.TutorialParentalClick
import app.analytics4.TutorialParentalDestination

object ParentalTutorialType : TutorialStep(
    page = TutorialParentalDestination,
    pageChapter1 = ChildProfile,
    clickName = TutorialParentalClick,
    tutorialTexts = ParentSpaceButton,
    clickEvent = ClickContext.NAVIGATION
) {
    @JvmField
    val CREATOR: Parcelable.Creator<ParentalTutorialType> = TutorialHomeCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParentalTutorialType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 1259122184
    }

    override fun toString(): String {
        return "TutorialParental"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one marker int, so the matching creator must read exactly one int to keep the
        // parcel aligned.
        dest.writeInt(1)
    }
}
