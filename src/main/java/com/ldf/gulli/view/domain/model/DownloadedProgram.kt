/*
 * Holds one downloaded item's display and storage data and passes it between components in two
 * forms: Moshi JSON through the generated adapter, and Android Parcel through writeToParcel and
 * the nested Creator. The Parcel write order and the Creator read order must match field by field,
 * or values land in the wrong properties.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadedProgram(
    override val name: String,
    override val subtitle: String,
    override val sticker: String,
    val id: String,
    val type: DownloadType,
    val image: String,
    val startColor: String? = null,
    val endColor: String? = null,
    val svodOnly: Boolean = false,
) : Content(name) {

    override val isSvodOnly: Boolean
        get() = svodOnly

    /**
     * Joins the type's downloadDir and the id with a slash, so id "42" gives that directory
     * followed by "/42".
     */
    fun getLocalPath(): String {
        return "${type.downloadDir}/$id"
    }

    override fun describeContents() = 0

    /**
     * The enum is written by its constant name and the flag as 1 or 0, so renaming a DownloadType
     * constant breaks reading of parcels written before the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(subtitle)
            writeString(sticker)
            writeString(id)
            writeString(type.name)
            writeString(image)
            writeString(startColor)
            writeString(endColor)
            writeInt(if (svodOnly) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DownloadedProgram> {
        /**
         * The required strings use !! and throw on null, and valueOf throws
         * IllegalArgumentException when the stored type name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadedProgram(
            name = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            sticker = parcel.readString()!!,
            id = parcel.readString()!!,
            type = DownloadType.valueOf(parcel.readString()!!),
            image = parcel.readString()!!,
            startColor = parcel.readString(),
            endColor = parcel.readString(),
            svodOnly = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DownloadedProgram>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadedProgram> = Creator()
    }
}
