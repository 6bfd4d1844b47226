/*
 * Reads and writes ExclusionBundle as a JSON object whose excluded key holds an array of strings.
 * Element handling goes to a List<String> adapter from Moshi, while this class only walks the
 * object's keys and skips unknown ones. It fails when excluded is null or absent. An empty array
 * is accepted and gives an empty list.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ExclusionBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExclusionBundle>() {
    private val options: Options = Options.of("excluded")

    /**
     * The type is built as a parameterized List of String so that Moshi can pick its collection
     * adapter with the element type known; a raw List class would lose that element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        setOf(),
        "excluded"
    )

    override fun toJson(writer: JsonWriter, value_: ExclusionBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("excluded")
        listOfStringAdapter.toJson(writer, value_.excluded)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExclusionBundle)"

    override fun fromJson(reader: JsonReader): ExclusionBundle? {
        // If the key appears twice, the last array read wins.
        var excluded: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    excluded = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "excluded",
                        "excluded",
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
        return ExclusionBundle(
            excluded = excluded ?: throw missingProperty("excluded", "excluded", reader)
        )
    }
}
