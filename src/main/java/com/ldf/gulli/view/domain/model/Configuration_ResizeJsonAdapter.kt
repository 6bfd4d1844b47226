/*
 * Converts Configuration.Resize to and from a JSON object with three string properties, host,
 * default and patate, through Moshi. Writing emits them in a fixed order through one shared String
 * adapter. Reading accepts them in any order, skips unknown names and builds the Resize only after
 * the closing brace. A property given as JSON null fails at once inside the loop, while one that
 * never appears fails only at the end.
 */
package com.ldf.gulli.view.domain.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.ldf.solrevex.view.domain.model.Configuration
import com.squareup.moshi.internal.Util

class Configuration_ResizeJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration.Resize>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 is host, 1 is default and 2 is patate,
     * so the list and the branches must change together.
     */
    private val options: Options = Options.of("host", "default", "patate")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "host")

    override fun toJson(writer: JsonWriter, value_: Configuration.Resize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("default")
        stringAdapter.toJson(writer, value_.default)
        writer.name("patate")
        stringAdapter.toJson(writer, value_.patate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Configuration.Resize {
        var host: String? = null
        var default: String? = null
        var patate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index, but it leaves an unmatched
            // name unread and returns -1, which is why that branch calls skipName before
            // skipValue. A repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                        "host", reader)
                1 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
                        "default", reader)
                2 -> patate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patate",
                        "patate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Configuration.Resize(
                host = host ?: throw Util.missingProperty("host", "host", reader),
                default = default ?: throw Util.missingProperty("default", "default", reader),
                patate = patate ?: throw Util.missingProperty("patate", "patate", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Configuration.Resize)"
}
