/*
 * Singleton TutorialStep for the personalization tutorial that carries its analytics names, texts
 * and click context. It is parcelled as a single marker int, which PersonalizationTutorialCreator
 * consumes and turns back into this same object.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.analytics4.ChildProfile
import app.analytics4.ClickContext
import app.analytics4.TutorialPersonalizationClick
import app.analytics4.TutorialPersonalizationDestination

object PersonalizationTutorialType : TutorialStep(
    page = TutorialPersonalizationDestination,
    pageChapter1 = ChildProfile,
    clickName = TutorialPersonalizationClick,
    tutorialTexts = ThemeCustomizationBlock,
    clickEvent = ClickContext.NAVIGATION
) {
    @JvmField
    val CREATOR: Parcelable.Creator<PersonalizationTutorialType> = PersonalizationTutorialCreator()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every PersonalizationTutorialType is this object, so the type check alone decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PersonalizationTutorialType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 293731089
    }

    override fun toString(): String {
        return "TutorialPersonalization"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
