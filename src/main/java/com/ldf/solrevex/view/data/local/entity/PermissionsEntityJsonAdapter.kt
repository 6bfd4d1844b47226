/*
 * Converts PermissionsEntity to and from a JSON object with seven integer fields, one per weekday.
 * toJson writes them Monday through Sunday. fromJson reads them in any order into nullable locals
 * and constructs the entity only once the object closes, so every day must be present and
 * non-null. Both directions share the key table and a single primitive int adapter from Moshi.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PermissionsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PermissionsEntity>() {
    /**
     * Positions 0 to 6 here must match the when branches in fromJson; for example, "friday" is
     * index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "monday",
        "tuesday",
        "wednesday",
        "thursday",
        "friday",
        "saturday",
        "sunday",
    )

    /**
     * javaPrimitiveType is nullable in Kotlin but is defined for Int, so the !! does not throw;
     * this one adapter decodes all seven days.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "monday",
    )

    @Suppress("NullableProblems") override fun toJson(
        writer: JsonWriter,
        value_: PermissionsEntity?,
    ) {
        // A null entity cannot be written as an object, so it is rejected before any output is
        // produced.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Output always follows Monday-to-Sunday order.
        writer.beginObject()
        writer.name("monday")
        intAdapter.toJson(writer, value_.monday)
        writer.name("tuesday")
        intAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesday")
        intAdapter.toJson(writer, value_.wednesday)
        writer.name("thursday")
        intAdapter.toJson(writer, value_.thursday)
        writer.name("friday")
        intAdapter.toJson(writer, value_.friday)
        writer.name("saturday")
        intAdapter.toJson(writer, value_.saturday)
        writer.name("sunday")
        intAdapter.toJson(writer, value_.sunday)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PermissionsEntity)") }

    override fun fromJson(reader: JsonReader): PermissionsEntity {
        // A null here marks a day not yet read, which lets the constructor step below detect
        // absent keys.
        var monday: Int? = null
        var tuesday: Int? = null
        var wednesday: Int? = null
        var thursday: Int? = null
        var friday: Int? = null
        var saturday: Int? = null
        var sunday: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the matching index from options, or -1; if a day appears twice,
            // the later value wins.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Unknown keys are consumed name first, then value, so any nested object or
                    // array under them is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for a day fails at once with unexpectedNull, before the
                    // rest of the object is read.
                    monday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monday", "monday", reader)
                }

                1 -> {
                    tuesday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tuesday", "tuesday", reader)
                }

                2 -> {
                    wednesday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wednesday", "wednesday", reader)
                }

                3 -> {
                    thursday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thursday", "thursday", reader)
                }

                4 -> {
                    friday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("friday", "friday", reader)
                }

                5 -> {
                    saturday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saturday", "saturday", reader)
                }

                6 -> {
                    sunday = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sunday", "sunday", reader)
                }
            }
        }
        // Construction waits until after the closing brace, because a day may appear anywhere in
        // the object.
        reader.endObject()

        // Missing days are checked Monday first; for example, an object holding only "monday"
        // reports tuesday as the missing property.
        val result = PermissionsEntity(
            monday = monday
                ?: throw Util.missingProperty(
                    "monday",
                    "monday",
                    reader,
                ),
            tuesday = tuesday
                ?: throw Util.missingProperty(
                    "tuesday",
                    "tuesday",
                    reader,
                ),
            wednesday = wednesday
                ?: throw Util.missingProperty(
                    "wednesday",
                    "wednesday",
                    reader,
                ),
            thursday = thursday
                ?: throw Util.missingProperty(
                    "thursday",
                    "thursday",
                    reader,
                ),
            friday = friday
                ?: throw Util.missingProperty(
                    "friday",
                    "friday",
                    reader,
                ),
            saturday = saturday
                ?: throw Util.missingProperty(
                    "saturday",
                    "saturday",
                    reader,
                ),
            sunday = sunday
                ?: throw Util.missingProperty(
                    "sunday",
                    "sunday",
                    reader,
                ),
        )
        return result
    }
}
