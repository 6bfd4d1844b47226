/*
 * Maps TousModeBundle to and from a one-key JSON object. fromJson skips every key except tousmode,
 * reads that value through the Int adapter, and throws if it is null or absent. toJson writes the
 * same single key.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class TousModeBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TousModeBundle>() {
    private val options: Options = Options.of("tousmode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "tousmode")

    override fun toString(): String {
        // 36 equals 21 + 14 + 1, the exact length of the returned text.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("TousModeBundle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TousModeBundle {
        reader.beginObject()
        // This stays null until the key is read, which is how an absent key is told apart from a
        // value of 0.
        var tousmode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here, before construction, rather than being reported as
                    // an absent key.
                    tousmode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tousmode",
                        "tousmode", reader)
                }
            }
        }
        reader.endObject()
        return TousModeBundle(
            tousmode = tousmode ?: throw Util.missingProperty("tousmode", "tousmode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TousModeBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tousmode")
        intAdapter.toJson(writer, value_.tousmode)
        writer.endObject()
    }
}
