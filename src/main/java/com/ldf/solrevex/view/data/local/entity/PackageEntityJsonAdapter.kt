/*
 * Converts PackageEntity to and from a flat JSON object whose five keys all hold strings. Writing
 * emits the keys in a fixed order. Reading accepts them in any order, keeps each in a nullable
 * local, and builds the entity only after the closing brace. Both directions share the key table
 * and one String adapter taken from the Moshi instance at construction.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PackageEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PackageEntity>() {
    /**
     * Key table for selectName; each key's position here is the index matched by fromJson's when
     * branches, so any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filename",
        "originalFilename",
        "filepath",
        "mimeType",
        "cdnHost",
    )

    /**
     * One String adapter serves all five fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "filename",
    )

    @Suppress("NullableProblems")
    override fun toJson(
        writer: JsonWriter,
        value_: PackageEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("originalFilename")
        stringAdapter.toJson(writer, value_.originalFilename)
        writer.name("filepath")
        stringAdapter.toJson(writer, value_.filepath)
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("cdnHost")
        stringAdapter.toJson(writer, value_.cdnHost)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PackageEntity)") }

    override fun fromJson(reader: JsonReader): PackageEntity {
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop.
        var filename: String? = null
        var originalFilename: String? = null
        var filepath: String? = null
        var mimeType: String? = null
        var cdnHost: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // After -1 the unmatched name is still pending, so it is consumed before its
                    // value is skipped; for example, an extra "size" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a known key fails here at once, rather than later as a
                    // missing property.
                    filename = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filename", "filename", reader)
                }

                1 -> {
                    originalFilename = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalFilename", "originalFilename", reader)
                }

                2 -> {
                    filepath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filepath", "filepath", reader)
                }

                3 -> {
                    mimeType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mimeType", "mimeType", reader)
                }

                4 -> {
                    cdnHost = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cdnHost", "cdnHost", reader)
                }
            }
        }
        reader.endObject()

        // Any key never seen is reported here; for example, input lacking "cdnHost" gets through
        // the loop and then throws missingProperty for cdnHost.
        val result = PackageEntity(
            filename = filename
                ?: throw Util.missingProperty(
                    "filename",
                    "filename",
                    reader,
                ),
            originalFilename = originalFilename
                ?: throw Util.missingProperty(
                    "originalFilename",
                    "originalFilename",
                    reader,
                ),
            filepath = filepath
                ?: throw Util.missingProperty(
                    "filepath",
                    "filepath",
                    reader,
                ),
            mimeType = mimeType
                ?: throw Util.missingProperty(
                    "mimeType",
                    "mimeType",
                    reader,
                ),
            cdnHost = cdnHost
                ?: throw Util.missingProperty(
                    "cdnHost",
                    "cdnHost",
                    reader,
                ),
        )

        return result
    }
}
