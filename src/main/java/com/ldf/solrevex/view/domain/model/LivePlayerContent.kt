/*
 * Wraps one Live value for Moshi parsing and Android parceling; the parcel holds only what Live
 * itself writes, with no extra header of its own.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class LivePlayerContent(
    val live: Live
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        live.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivePlayerContent> {
        override fun createFromParcel(parcel: Parcel): LivePlayerContent {
            // Reading must mirror writeToParcel, so Live's own creator consumes exactly the bytes
            // Live.writeToParcel produced.
            return LivePlayerContent(parcelableCreator<Live>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LivePlayerContent?> {
            return arrayOfNulls(size)
        }
    }
}
