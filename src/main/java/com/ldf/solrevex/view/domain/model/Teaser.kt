/*
 * Holds a teaser's eleven required fields, which Moshi deserializes and which pass between Android
 * components as a Parcelable. writeToParcel writes each field in declaration order, and CREATOR
 * reads them back in that same order, so the two sequences must stay aligned.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content

@JsonClass(generateAdapter = true)
data class Teaser(
    override val name: String,
    val description: String,
    val publicationDateStart: String,
    val publicationDateEnd: String,
    val image: String,
    val imageSquared: String,
    val actionLink: String,
    val actionLink11plus: String,
    val ageRange: List<String>,
    val startColor: String,
    val endColor: String
) : Content(name) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The order here must match createFromParcel exactly, because a parcel carries no field
        // names and a swapped pair would silently exchange values.
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(publicationDateStart)
        dest.writeString(publicationDateEnd)
        dest.writeString(image)
        dest.writeString(imageSquared)
        dest.writeString(actionLink)
        dest.writeString(actionLink11plus)
        // This is written as a string list so that createFromParcel can restore it with
        // createStringArrayList.
        dest.writeStringList(ageRange)
        dest.writeString(startColor)
        dest.writeString(endColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Teaser> {
            // Each !! throws if a read returns null; writeToParcel never writes null, because
            // every property is non-null.
            override fun createFromParcel(parcel: Parcel): Teaser = Teaser(
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                publicationDateStart = parcel.readString()!!,
                publicationDateEnd = parcel.readString()!!,
                image = parcel.readString()!!,
                imageSquared = parcel.readString()!!,
                actionLink = parcel.readString()!!,
                actionLink11plus = parcel.readString()!!,
                ageRange = parcel.createStringArrayList()!!,
                startColor = parcel.readString()!!,
                endColor = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Teaser?> = arrayOfNulls(size)
        }
    }
}
