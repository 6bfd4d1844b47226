/*
 * Converts ThemeColorEntity to and from a JSON object with four string properties using Moshi.
 * fromJson stores each property in a nullable local while it matches names against a prebuilt
 * options table, and it builds the entity only after the object closes. Because of this, an
 * explicit null fails at once, while a missing property fails at the end. toJson writes the same
 * four names in a fixed order through the one shared string adapter.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeColorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeColorEntity>() {
    /**
     * The option indices 0 to 3 must match the when branches in fromJson, so reordering these
     * names means reordering those branches.
     */
    private val options = JsonReader.Options.of("id", "mainColor", "startColor", "endColor")

    /**
     * This single String adapter serves all four properties, both when reading and when writing.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): ThemeColorEntity {
        var id: String? = null
        var mainColor: String? = null
        var startColor: String? = null
        var endColor: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted name, so {"id":"a","extra":1} skips both the
            // name and the value of "extra" and parsing continues. A repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> mainColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainColor", "mainColor", reader)
                2 -> startColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startColor", "startColor", reader)
                3 -> endColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endColor", "endColor", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ThemeColorEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mainColor = mainColor ?: throw Util.missingProperty("mainColor", "mainColor", reader),
            startColor = startColor ?: throw Util.missingProperty(
                "startColor",
                "startColor",
                reader
            ),
            endColor = endColor ?: throw Util.missingProperty("endColor", "endColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThemeColorEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mainColor")
        stringAdapter.toJson(writer, value_.mainColor)
        writer.name("startColor")
        stringAdapter.toJson(writer, value_.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value_.endColor)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${ThemeColorEntity::class.java.simpleName})"
}
