/*
 * Restores ExcludeProgram from a parcel by consuming its one int marker; newArray yields sized
 * arrays filled with nulls.
 */
package app.analytics4

import android.os.Parcel
import android.os.Parcelable

class ExcludeProgramCreator : Parcelable.Creator<ExcludeProgram> {
    override fun createFromParcel(parcel: Parcel): ExcludeProgram? {
        parcel.readInt()
        return ExcludeProgram
    }

    override fun newArray(size: Int): Array<ExcludeProgram?> {
        return arrayOfNulls(size = size)
    }
}
