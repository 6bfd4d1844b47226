/*
 * Converts AgeViewBundle to and from a JSON object with a single ageview key, and hands the
 * integer itself to an Int adapter obtained from the Moshi instance. Reading collects the field
 * while scanning keys and skips any unknown ones. It builds the bundle only once the object is
 * closed, so an absent or null ageview raises an error instead of defaulting to zero.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class AgeViewBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgeViewBundle>() {
    /**
     * Key index 0 from selectName maps to ageview, and reordering the keys here would shift which
     * when branch runs.
     */
    private val options: Options = Options.of("ageview")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "ageview"
    )

    override fun toJson(writer: JsonWriter, value_: AgeViewBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ageview")
        intAdapter.toJson(writer, value_.ageview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AgeViewBundle)"

    override fun fromJson(reader: JsonReader): AgeViewBundle? {
        // Stays null until the key is seen, which is how a missing key is told apart from one that
        // is present.
        var ageview: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ageview = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "ageview",
                        "ageview",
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
        return AgeViewBundle(
            ageview = ageview ?: throw missingProperty("ageview", "ageview", reader)
        )
    }
}
