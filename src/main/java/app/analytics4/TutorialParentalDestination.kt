/*
 * Onboarding screen kept as one object. It writes a single int when parcelled, and
 * TutorialParentalCreator turns that back into this instance, which keeps equality by type intact.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object TutorialParentalDestination: PianoAnalytics.OnboardingScreen(value =
                            "tutoriel_espace_parent") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A name, distinct from the value given to the superclass.
     */
    override fun toString(): String = "TutorialParental"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialParentalDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        return 809516200
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TutorialParentalDestination> = TutorialParentalCreator()
}
