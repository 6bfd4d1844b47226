/*
 * A card model made of three required strings that is both a Content and Parcelable, and its
 * generated Moshi adapter builds it from JSON.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content

/**
 * Every MaxCard passes "ZenneMex" to Content; that tag comes from the constructor and is not
 * written to the parcel.
 */
@JsonClass(generateAdapter = true)
data class MaxCard(
        val image: String,
        val description: String,
        val cta: String
) : Content("ZenneMex"), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The order here is image, description, cta; createFromParcel must read in the
                // same order or the values would be swapped.
                parcel.writeString(image)
                parcel.writeString(description)
                parcel.writeString(cta)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MaxCard> {
                override fun createFromParcel(parcel: Parcel): MaxCard {
                        // Each read is asserted non-null with !!, which holds for parcels written
                        // by writeToParcel because the properties are non-null; a null in any of
                        // these slots throws.
                        return MaxCard(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<MaxCard?> {
                        return arrayOfNulls(size)
                }
        }
}
