/*
 * Represents an avatar defined either by hex color strings from JSON or by Android color
 * resources, and it can be written to a Parcel. The secondary constructor builds a resource-only
 * avatar with blank id, URL and color strings. Those blank strings make getStartColor and
 * getEndColor fall back to the resource colors. Each nullable resource id is parceled as a
 * presence flag followed by the value.
 */
package com.ldf.gulli.view.domain.model

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Avatar(
    val id: String,
    val imageUrl: String,
    val drawableRes: Int? = null,
    val startColor: String,
    val endColor: String,
    val startColorRes: Int? = null,
    val endColorRes: Int? = null,
    val categoryId: String = ""
) : Content(id), Parcelable {

    constructor(
        startColorRes: Int,
        endColorRes: Int,
        drawableRes: Int? = null
    ) : this(
        id = "",
        imageUrl = "",
        startColor = "",
        endColor = "",
        drawableRes = drawableRes,
        startColorRes = startColorRes,
        endColorRes = endColorRes
    )

    /**
     * A non-blank string wins and must parse as a color such as "#FF0000", or parseColor throws.
     * Otherwise the resource is used, and it defaults to aqua when unset.
     */
    fun getStartColor(context: Context) = if (startColor.isNotBlank()) {
        Color.parseColor(startColor)
    } else {
        context.getColor(startColorRes ?: R.color.aqua)
    }

    fun getEndColor(context: Context) = if (endColor.isNotBlank()) {
        Color.parseColor(endColor)
    } else {
        context.getColor(endColorRes ?: R.color.aqua)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()
    }

    class Creator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel) = Avatar(
            id = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            drawableRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            startColor = parcel.readString()!!,
            endColor = parcel.readString()!!,
            startColorRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            endColorRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            categoryId = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Avatar>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(imageUrl)
            // Writes 1 and then the id when it is set, or a single 0 when it is not;
            // createFromParcel depends on this layout.
            drawableRes?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(startColor)
            writeString(endColor)
            startColorRes?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            endColorRes?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(categoryId)
        }
    }
}
