/*
 * Maps UpdateEmailBundle to and from a JSON object holding new_email. fromJson ignores other keys,
 * requires new_email to be present and non-null, and builds the bundle after the object ends.
 * toJson writes just that key.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class UpdateEmailBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateEmailBundle>() {
    private val options: Options = Options.of("new_email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "new_email")

    override fun toString(): String {
        // 39 is 21 + 17 + 1 characters, the exact result length.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdateEmailBundle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateEmailBundle {
        reader.beginObject()
        var new_email: String? = null
        // Only presence and non-null are checked; the text of the address itself is not validated.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    new_email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "new_email", "new_email", reader)
                }
            }
        }
        reader.endObject()
        // If new_email appeared more than once, the last value read is the one kept.
        return UpdateEmailBundle(
            new_email = new_email ?: throw Util.missingProperty("new_email", "new_email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateEmailBundle?) {
        // Throws for a null bundle; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_email")
        stringAdapter.toJson(writer, value_.new_email)
        writer.endObject()
    }
}
