/*
 * Converts Configuration.Tokenization to and from a JSON object holding a boolean enabled and the
 * strings host and version, through Moshi. toJson writes the three names in a fixed order, using a
 * Boolean adapter and one String adapter shared by host and version. fromJson collects values into
 * nullable locals in whatever order the keys arrive and skips unknown keys. Only after endObject
 * does it build the Tokenization, failing if any property is absent.
 */
package com.ldf.gulli.view.domain.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.ldf.solrevex.view.domain.model.Configuration
import com.squareup.moshi.internal.Util

class Configuration_TokenizationJsonAdapter(moshi: Moshi) :
        JsonAdapter<Configuration.Tokenization>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson's when, so the order of names
     * and the branches must change together.
     */
    private val options: Options = Options.of("enabled", "host", "version")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "host")

    override fun toJson(writer: JsonWriter, value_: Configuration.Tokenization?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Configuration.Tokenization {
        var enabled: Boolean? = null
        var host: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once through unexpectedNull instead of
                // leaving the local null, so {"enabled":null} fails here before host or version
                // are looked at.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader)
                1 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                        "host", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen throws missingProperty here, so {"enabled":true,"host":"h"} fails on
        // version. If a key repeats, the last value read is the one used.
        return Configuration.Tokenization(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                host = host ?: throw Util.missingProperty("host", "host", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(Configuration.Tokenization)"
}
