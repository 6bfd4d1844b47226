/*
 * Converts Content.SolrevexContext to and from a JSON object with the string properties id and
 * name through Moshi; both go through one String adapter. toJson writes id and then name, and
 * fromJson reads the keys in any order into nullable locals before building the object.
 */
package com.ldf.gulli.view.domain.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class Content_SolrevexContextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.SolrevexContext>() {
    /**
     * selectName returns 0 for id, 1 for name and -1 for any other key. On -1 the name is still
     * pending, so the unknown branch must skip it before skipping its value.
     */
    private val options: Options = Options.of("id", "name")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value_: Content.SolrevexContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Content.SolrevexContext {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, so {"id":"a","id":"b","name":"n"} yields
        // id b; a missing key throws here.
        return Content.SolrevexContext(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(Content.SolrevexContext)"
}
