/*
 * Serializes CreateProfileBundle as a JSON object with the keys first_name, birthdate and avatar,
 * and parses it back. One String adapter from Moshi handles all three values, since each is a
 * non-null String. Parsing fills three nullable locals as keys arrive in any order and skips
 * unknown keys. It builds the bundle after endObject and throws when any of the three is null or
 * absent. A repeated key simply overwrites the earlier value.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class CreateProfileBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateProfileBundle>() {
    /**
     * The order fixes the selectName results: first_name is 0, birthdate is 1 and avatar is 2,
     * matching the when branches below.
     */
    private val options: Options = Options.of("first_name", "birthdate", "avatar")

    /**
     * Shared by all three fields because they have the same type and no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "first_name"
    )

    override fun toJson(writer: JsonWriter, value_: CreateProfileBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.first_name)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateProfileBundle)"

    override fun fromJson(reader: JsonReader): CreateProfileBundle? {
        var first_name: String? = null
        var birthdate: String? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    first_name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "first_name",
                        "first_name",
                        reader
                    )
                }

                1 -> {
                    birthdate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "birthdate",
                        "birthdate",
                        reader
                    )
                }

                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "avatar",
                        "avatar",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if several keys are missing, the error names
        // first_name first.
        return CreateProfileBundle(
            first_name = first_name ?: throw missingProperty(
                "first_name",
                "first_name",
                reader
            ),
            birthdate = birthdate ?: throw missingProperty("birthdate", "birthdate", reader),
            avatar = avatar ?: throw missingProperty("avatar", "avatar", reader)
        )
    }
}
