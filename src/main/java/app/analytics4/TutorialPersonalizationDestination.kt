/*
 * Singleton onboarding screen that writes one int when parcelled. TutorialPersonalizationCreator,
 * exposed through CREATOR, maps that back to this instance, so the type-only equals stays correct.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

object TutorialPersonalizationDestination: PianoAnalytics.OnboardingScreen(value =
                            "tutoriel_personnalise_ton_app") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader never inspects this value.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = "TutorialPersonalization"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialPersonalizationDestination)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Constant hash, consistent with the single equal instance.
        return 1351530609
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TutorialPersonalizationDestination> =
        TutorialPersonalizationCreator()
}
