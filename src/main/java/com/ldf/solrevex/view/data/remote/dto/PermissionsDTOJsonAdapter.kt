/*
 * Converts PermissionsDTO to and from a JSON object with seven weekday keys, each read and written
 * through one boxed-Integer Moshi adapter. fromJson records which keys appeared in a bitmask. It
 * uses the mask to choose between the plain constructor and the cached default-argument
 * constructor, so absent days get PermissionsDTO's null defaults. toJson emits the seven keys in
 * Monday-to-Sunday order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PermissionsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PermissionsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mon", "tue", "wed", "thu", "fri",
        "sat", "sun")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null instead
     * of failing as a primitive int would.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "mon")

    @Volatile
    private var constructorRef: Constructor<PermissionsDTO>? = null

    /**
     * 36 is the length of GeneratedJsonAdapter(PermissionsDTO): 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PermissionsDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PermissionsDTO {
        // All bits start set; reading day i clears bit i.
        var mask = -1
        var mon: Int? = null
        var tue: Int? = null
        var wed: Int? = null
        var thu: Int? = null
        var fri: Int? = null
        var sat: Int? = null
        var sun: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mon = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    tue = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    wed = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    thu = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    fri = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    sat = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    sun = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with the low seven bits cleared, meaning every day was present. Example:
        // input with only mon and sun gives -1 & ~1 & ~64 = -66, which takes the else branch.
        return if (mask == -128) {
            @Suppress("UNCHECKED_CAST")
            PermissionsDTO(
                mon = mon,
                tue = tue,
                wed = wed,
                thu = thu,
                fri = fri,
                sat = sat,
                sun = sun
            )
        } else {
            // The seven day parameters are boxed Integer in this signature while the mask is a
            // primitive int; the types must match exactly or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<PermissionsDTO> = this.constructorRef ?:
            PermissionsDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -66, bits 1 to 5 are set, so tue through sat take their defaults; the
            // final null fills the marker slot.
            localConstructor.newInstance(mon, tue, wed, thu, fri, sat, sun, mask, null)
        }
    }

    /**
     * Null days are still handed to the adapter, so whether they appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PermissionsDTO?): Unit =
    value_?.let<_, Unit>() {
        writer.beginObject()
        writer.name("mon")
        intAdapter.toJson(writer, value_.mon)
        writer.name("tue")
        intAdapter.toJson(writer, value_.tue)
        writer.name("wed")
        intAdapter.toJson(writer, value_.wed)
        writer.name("thu")
        intAdapter.toJson(writer, value_.thu)
        writer.name("fri")
        intAdapter.toJson(writer, value_.fri)
        writer.name("sat")
        intAdapter.toJson(writer, value_.sat)
        writer.name("sun")
        intAdapter.toJson(writer, value_.sun)
        writer.endObject()
    } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
