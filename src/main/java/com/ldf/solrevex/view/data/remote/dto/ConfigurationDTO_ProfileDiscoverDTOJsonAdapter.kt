/*
 * Reads and writes ConfigurationDTO.ProfileDiscoverDTO as a JSON object holding four integers
 * keyed troiscinq, sixsept, huitdix and dixplus. fromJson walks the object once: each known key
 * stores its integer and clears one bit of mask1. It then builds the instance through the plain
 * constructor, or through a cached reflective constructor that takes the mask when any key was
 * absent. toJson writes the same four keys back in fixed order through the shared intAdapter.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConfigurationDTO_ProfileDiscoverDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationDTO.ProfileDiscoverDTO>() {
    /**
     * Each name's position is the index selectName returns, so it must match the when branch and
     * the bit that branch clears: troiscinq is 0 with bit 0x1, up to dixplus at 3 with bit 0x8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("troiscinq", "sixsept", "huitdix", "dixplus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "child_3_5"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigurationDTO.ProfileDiscoverDTO>? = null

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("ConfigurationDTO.ProfileDiscoverDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationDTO.ProfileDiscoverDTO {
        var child_3_5: Int? = 0
        var child_6_7: Int? = 0
        var child_8_10: Int? = 0
        var child_10_plus: Int? = 0
        reader.beginObject()
        // All bits start set; a bit still set at the end marks a key that never appeared, so that
        // parameter takes its declared default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    child_3_5 = intAdapter.fromJson(reader)
                    // A null result is rejected through Util.unexpectedNull, naming both the
                    // property and its JSON key; a repeated key overwrites the earlier value.
                    if (child_3_5 == null) throw Util.unexpectedNull(
                        "child_3_5",
                        "troiscinq",
                        reader
                    )
                    mask1 = mask1 and 0x1.inv()
                }

                1 -> {
                    child_6_7 = intAdapter.fromJson(reader)
                    if (child_6_7 == null) throw Util.unexpectedNull(
                        "child_6_7",
                        "sixsept",
                        reader
                    )
                    mask1 = mask1 and 0x2.inv()
                }

                2 -> {
                    child_8_10 = intAdapter.fromJson(reader)
                    if (child_8_10 == null) throw Util.unexpectedNull(
                        "child_8_10",
                        "huitdix",
                        reader
                    )
                    mask1 = mask1 and 0x4.inv()
                }

                3 -> {
                    child_10_plus = intAdapter.fromJson(reader)
                    if (child_10_plus == null) throw Util.unexpectedNull(
                        "child_10_plus",
                        "dixplus",
                        reader
                    )
                    mask1 = mask1 and 0x8.inv()
                }

                -1 -> {
                    // Unknown keys give -1; the name and its whole value are skipped so the loop
                    // stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the four low bits cleared, so every key was read and non-null and the
        // casts below cannot fail.
        return if (mask1 == -16) {
            ConfigurationDTO.ProfileDiscoverDTO(
                child_3_5 = child_3_5 as Int,
                child_6_7 = child_6_7 as Int,
                child_8_10 = child_8_10 as Int,
                child_10_plus = child_10_plus as Int
            )
        } else {
            // Example: only troiscinq and dixplus present gives mask1 = -1 & ~0x1 & ~0x8 = -10,
            // leaving bits 0x2 and 0x4 set, so child_6_7 and child_8_10 take their defaults and
            // the zeros in those locals are ignored; the trailing null fills the
            // DefaultConstructorMarker slot.
            val localConstructor: Constructor<ConfigurationDTO.ProfileDiscoverDTO> = constructorRef ?: run {
                ConfigurationDTO.ProfileDiscoverDTO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            localConstructor.newInstance(
                child_3_5,
                child_6_7,
                child_8_10,
                child_10_plus,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationDTO.ProfileDiscoverDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("troiscinq")
        intAdapter.toJson(writer, value_.child_3_5)
        writer.name("sixsept")
        intAdapter.toJson(writer, value_.child_6_7)
        writer.name("huitdix")
        intAdapter.toJson(writer, value_.child_8_10)
        writer.name("dixplus")
        intAdapter.toJson(writer, value_.child_10_plus)
        writer.endObject()
    }
}
