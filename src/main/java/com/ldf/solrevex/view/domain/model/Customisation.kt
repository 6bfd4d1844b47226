/*
 * Holds a user's customisation settings, which are read from JSON through CustomisationJsonAdapter
 * and made Parcelable by hand. writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order, because a parcel carries values without their names.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customisation(
    val excluded: List<String>,
    val included: List<String>,
    val avatar: String,
    val godModeEnabled: Boolean,
    val ageView: String,
    val tousModeEnabled: Boolean,
    val theme: String,
    val themeColor: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(excluded)
        writeStringList(included)
        writeString(avatar)
        // Booleans are written as the ints 1 or 0, and createFromParcel maps any nonzero int back
        // to true.
        writeInt(if (godModeEnabled) 1 else 0)
        writeString(ageView)
        writeInt(if (tousModeEnabled) 1 else 0)
        writeString(theme)
        writeString(themeColor)
    }

    class Creator : Parcelable.Creator<Customisation> {
        override fun createFromParcel(parcel: Parcel): Customisation {
            return Customisation(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Customisation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customisation> = Creator()
    }
}
