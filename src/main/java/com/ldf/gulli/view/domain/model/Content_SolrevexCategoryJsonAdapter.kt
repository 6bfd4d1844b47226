/*
 * Converts Content.SolrevexCategory to and from a JSON object with the string properties code and
 * name, through Moshi, using one shared String adapter for both. Writing emits code and then name.
 * Reading takes the keys in any order, skips unknown ones and requires both to be present and
 * non-null.
 */
package com.ldf.gulli.view.domain.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class Content_SolrevexCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Content.SolrevexCategory>() {
    /**
     * Index 0 maps to code and index 1 to name in fromJson's branches.
     */
    private val options: Options = Options.of("code", "name")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toJson(writer: JsonWriter, value_: Content.SolrevexCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Content.SolrevexCategory {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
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
        // Both checks run after endObject. For example, {"code":"c","extra":1} skips extra and
        // then fails because name never appeared, whereas {"code":null} fails earlier, inside the
        // loop.
        return Content.SolrevexCategory(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(Content.SolrevexCategory)"
}
