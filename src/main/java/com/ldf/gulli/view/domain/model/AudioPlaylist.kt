/*
 * Describes an audio playlist that is read from JSON through a generated Moshi adapter and can be
 * flattened into a Parcel. Its name also serves as the Content identifier. The Creator rebuilds an
 * instance by reading the fields in exactly the order writeToParcel writes them.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AudioPlaylist(
    override val name: String,
    val code: String,
    val image: String,
    val imageSquared: String,
    val title: String,
    val availableEpisodes: Int,
    val startColor: String,
    val endColor: String
) : Content(name), Parcelable {

    /**
     * Appends a fixed label, so 12 becomes "12 titres".
     */
    val availableEpisodesFormatted: String
        get() = "$availableEpisodes titres"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPlaylist> = Creator()
    }

    class Creator : Parcelable.Creator<AudioPlaylist> {

        /**
         * Parcel fields carry no names, so any reordering here must match writeToParcel; a null
         * string read throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): AudioPlaylist {
            return AudioPlaylist(
                name = parcel.readString()!!,
                code = parcel.readString()!!,
                image = parcel.readString()!!,
                imageSquared = parcel.readString()!!,
                title = parcel.readString()!!,
                availableEpisodes = parcel.readInt(),
                startColor = parcel.readString()!!,
                endColor = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AudioPlaylist>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(image)
        dest.writeString(imageSquared)
        dest.writeString(title)
        dest.writeInt(availableEpisodes)
        dest.writeString(startColor)
        dest.writeString(endColor)
    }
}
