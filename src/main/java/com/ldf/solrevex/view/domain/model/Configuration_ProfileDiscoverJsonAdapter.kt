/*
 * Converts between Configuration.ProfileDiscover and a JSON object of four integer properties:
 * child_3_5, child_6_7, child_8_10 and child_10_plus. All four are required. It follows the same
 * pattern as the Configuration adapter. Keys are matched by index, values fill nullable locals
 * while the object is read, presence is checked once the object closes, and the keys are written
 * back in a fixed order.
 */
package com.ldf.solrevex.view.domain.model


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class Configuration_ProfileDiscoverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Configuration.ProfileDiscover>() {
    /**
     * The index of each name here is its branch number in fromJson: child_3_5 is 0 and
     * child_10_plus is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("child_3_5", "child_6_7", "child_8_10", "child_10_plus")

    /**
     * One Int adapter serves all four properties; the "child_3_5" argument only labels the field
     * in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "child_3_5")

    override fun toString(): String =
        "GeneratedJsonAdapter(Configuration.ProfileDiscover)"

    /**
     * Unlike the AdsCapping adapter, this one has no defaults. The locals are nullable Ints so
     * that a missing key, and not a zero value, is what gets detected, and any absent property
     * throws.
     */
    override fun fromJson(reader: JsonReader): Configuration.ProfileDiscover {
        var child_3_5: Int? = null
        var child_6_7: Int? = null
        var child_8_10: Int? = null
        var child_10_plus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                0 -> {
                    child_3_5 =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "child_3_5",
                                "child_3_5",
                                reader,
                            )
                }

                1 -> {
                    child_6_7 =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "child_6_7",
                                "child_6_7",
                                reader,
                            )
                }

                2 -> {
                    child_8_10 =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "child_8_10",
                                "child_8_10",
                                reader,
                            )
                }

                // A JSON null throws here at once, and a repeated key keeps the last value read.
                3 -> {
                    child_10_plus =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "child_10_plus",
                                "child_10_plus",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown members never disturb the four known ones.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in argument order, so an object lacking both child_6_7 and
        // child_10_plus reports child_6_7.
        return Configuration.ProfileDiscover(
            child_3_5 =
                child_3_5 ?: throw Util.missingProperty(
                    "child_3_5",
                    "child_3_5",
                    reader,
                ),
            child_6_7 =
                child_6_7 ?: throw Util.missingProperty(
                    "child_6_7",
                    "child_6_7",
                    reader,
                ),
            child_8_10 =
                child_8_10 ?: throw Util.missingProperty(
                    "child_8_10",
                    "child_8_10",
                    reader,
                ),
            child_10_plus =
                child_10_plus ?: throw Util.missingProperty(
                    "child_10_plus",
                    "child_10_plus",
                    reader,
                ),
        )
    }

    /**
     * Throws on a null value; otherwise writes all four keys in the order of the options list,
     * whatever order they arrived in.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Configuration.ProfileDiscover?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("child_3_5")
        intAdapter.toJson(writer, value_.child_3_5)
        writer.name("child_6_7")
        intAdapter.toJson(writer, value_.child_6_7)
        writer.name("child_8_10")
        intAdapter.toJson(writer, value_.child_8_10)
        writer.name("child_10_plus")
        intAdapter.toJson(writer, value_.child_10_plus)
        writer.endObject()
    }
}
