/*
 * Unparcels ThemeCustomizationBlock by consuming one int and handing back the shared object;
 * newArray returns arrays whose slots start null.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class ThemeCustomizationBlockCreator : Parcelable.Creator<ThemeCustomizationBlock> {
    override fun createFromParcel(parcel: Parcel): ThemeCustomizationBlock {
        parcel.readInt()
        return ThemeCustomizationBlock
    }

    override fun newArray(size: Int): Array<ThemeCustomizationBlock?> {
        return arrayOfNulls(size)
    }
}
