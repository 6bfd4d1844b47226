/*
 * Holds one alphabet entry whose Content id is "alpha_" followed by its key, and flattens it to
 * and from a Parcel. ALL is a fixed, enabled entry with key "top" and DEFAULT_VALUE as its value.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Alphabet(
    val key: String,
    val value: String,
    val isEnabled: Boolean
) : Content("alpha_$key"), Parcelable {

    companion object {
        const val DEFAULT_VALUE = "__DEFAULT_VALUE__"

        val ALL = Alphabet("top", DEFAULT_VALUE, true)

        @JvmField
        val CREATOR: Parcelable.Creator<Alphabet> = Creator()
    }

    class Creator : Parcelable.Creator<Alphabet> {
        /**
         * Reads fields in the order writeToParcel writes them, and isEnabled travels as 1 or 0.
         */
        override fun createFromParcel(parcel: Parcel) = Alphabet(
            key = parcel.readString()!!,
            value = parcel.readString()!!,
            isEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Alphabet>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(if (isEnabled) 1 else 0)
    }
}
