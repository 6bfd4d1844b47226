/*
 * Converts ThemeBundle to and from a JSON object with the keys theme and theme_color. fromJson
 * walks the object's keys, matches each one against options by index and stores its value in a
 * local, then builds the bundle only after the object closes. toJson writes both keys in a fixed
 * order. Both directions share one string adapter, taken from the Moshi instance at construction.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class ThemeBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeBundle>() {
    /**
     * Index 0 is theme and index 1 is theme_color; the branches in fromJson depend on this order.
     */
    private val options: Options = Options.of("theme", "theme_color")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "theme")

    override fun toString(): String {
        // Capacity 33 is the exact length of the result: 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ThemeBundle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ThemeBundle {
        reader.beginObject()
        var theme: String? = null
        var theme_color: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme",
                        "theme", reader)
                }
                1 -> {
                    theme_color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "theme_color", "theme_color", reader)
                }
            }
        }
        reader.endObject()
        return ThemeBundle(
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            theme_color = theme_color ?: throw Util.missingProperty("theme_color", "theme_color",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThemeBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme")
        stringAdapter.toJson(writer, value_.theme)
        writer.name("theme_color")
        stringAdapter.toJson(writer, value_.theme_color)
        writer.endObject()
    }
}
