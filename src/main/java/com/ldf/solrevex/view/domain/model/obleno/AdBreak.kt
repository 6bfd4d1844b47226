/*
 * Holds an ad break's position and a mutable state that starts as WAITING, and carries both across
 * Parcel and JSON.
 */
package com.ldf.solrevex.view.domain.model.obleno

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBreak(val position: Int, var state: Obleno.State = Obleno.State.WAITING) : Parcelable {

    /**
     * The state travels as its enum name, so valueOf throws if the stored name is not a constant
     * of Obleno.State, and reads follow the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Obleno.State.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdBreak> {
            override fun createFromParcel(parcel: Parcel): AdBreak = AdBreak(parcel)
            override fun newArray(size: Int): Array<AdBreak?> = arrayOfNulls(size)
        }
    }
}
