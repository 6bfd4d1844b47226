/*
 * Defines the Parcelable base for displayable content items, plus two small records nested inside
 * it. Content holds a name with an optional subtitle and sticker and leaves parcelling to its
 * subclasses. EMPTY is a placeholder instance that parcels as a single marker int.
 * SolrevexCategory and SolrevexContext are separate data classes, not Content subtypes; each is
 * parcelled as two strings in a fixed order and marked for Moshi JSON handling.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * subtitle and sticker default to empty, so hasSticker stays false unless a sticker is supplied.
 * Its subclasses stand in both model packages, so it is abstract rather than sealed.
 */
abstract class Content(
        open val name: String,
        open val subtitle: String = "",
        open val sticker: String = ""
) : Parcelable {

    open val isSvodOnly: Boolean = false

    /**
     * Computed on each read from the current sticker, so a subclass that overrides sticker is
     * reflected, and a whitespace-only sticker such as " " counts as none.
     */
    val hasSticker: Boolean
        get() = sticker.isNotBlank()

    companion object {
        object EMPTY : Content(name = "EMPTY") {
            // Only a marker is parcelled; reading always yields the singleton.
            @JvmField
            val CREATOR: Parcelable.Creator<EMPTY> =
                    object : Parcelable.Creator<EMPTY> {
                        override fun createFromParcel(parcel: Parcel): EMPTY {
                            // The marker written by writeToParcel is read and discarded so the
                            // parcel position stays in step with what was written; its value is
                            // not checked.
                            parcel.readInt()
                            return EMPTY
                        }

                        override fun newArray(size: Int): Array<EMPTY?> =
                                Array(size) { null }
                    }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class SolrevexCategory(val code: String, val name: String) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SolrevexCategory> =
                    object : Parcelable.Creator<SolrevexCategory> {
                        // Reads code and then name, the order writeToParcel writes them; swapping
                        // either side would exchange the two fields. The !! relies on both strings
                        // having been written non-null, which holds because both properties are
                        // non-null.
                        override fun createFromParcel(parcel: Parcel) = SolrevexCategory(
                                parcel.readString()!!,
                                parcel.readString()!!
                        )

                        override fun newArray(size: Int): Array<SolrevexCategory?> =
                                Array(size) { null }
                    }

            /**
             * This is a getter, so each access builds a fresh instance with blank code and name;
             * such instances compare equal but are not the same object.
             */
            val EMPTY: SolrevexCategory
                get() = SolrevexCategory("", "")
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(code)
                writeString(name)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class SolrevexContext(val id: String, val name: String) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SolrevexContext> =
                    object : Parcelable.Creator<SolrevexContext> {
                        // Reads id and then name, matching the order writeToParcel uses.
                        override fun createFromParcel(parcel: Parcel) = SolrevexContext(
                                parcel.readString()!!,
                                parcel.readString()!!
                        )

                        override fun newArray(size: Int): Array<SolrevexContext?> =
                                Array(size) { null }
                    }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(name)
            }
        }
    }
}
