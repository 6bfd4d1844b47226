/*
 * Rebuilds PersonalizationTutorialType by reading the one int its writeToParcel wrote and
 * returning the singleton, so identity and equality still hold after unparcelling.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class PersonalizationTutorialCreator() : Parcelable.Creator<PersonalizationTutorialType> {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int) : this()

    override fun createFromParcel(parcel: Parcel): PersonalizationTutorialType {
        parcel.readInt()
        return PersonalizationTutorialType
    }

    override fun newArray(size: Int): Array<PersonalizationTutorialType?> {
        return arrayOfNulls(size)
    }
}
