/*
 * Reads and writes a PackageDTO as a JSON object with five optional string keys, using one shared
 * Moshi String adapter for every value. fromJson walks the object once, keeps each recognised
 * value and clears that key's bit in an Int mask. It then builds the object either with the plain
 * constructor or through the Kotlin default-argument constructor, so absent keys take PackageDTO's
 * own defaults. toJson writes all five keys in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PackageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageDTO>() {
    /**
     * selectName returns the index of a matched name in this list, or -1, so the order here must
     * stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filename", "original_filename",
        "filepath", "mime_type", "cdn_host")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
        "filename")

    /**
     * Holds the reflective constructor once it has been looked up; volatile so a value stored on
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PackageDTO>? = null

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(PackageDTO): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PackageDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PackageDTO {
        var filename: String? = null
        var originalFilename: String? = null
        var filepath: String? = null
        var mimeType: String? = null
        var cdnHost: String? = null
        // Starts with every bit set, and bit i is cleared when key i is read; a bit still set
        // tells the default-argument constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filename = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    originalFilename = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    filepath = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    mimeType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    cdnHost = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown keys are consumed name first, then value, so nested objects or
                    // arrays under them do not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0 to 4 cleared, so every key appeared and no defaults are needed; a
        // repeated key just overwrites the earlier value.
        return if (mask == -32) {
            @Suppress("UNCHECKED_CAST")
            PackageDTO(
                filename = filename,
                originalFilename = originalFilename,
                filepath = filepath,
                mimeType = mimeType,
                cdnHost = cdnHost,
            )
        } else {
            // Example: when only filename is present, mask is -1 & ~1 = -2, so bits 1 to 4 ask for
            // defaults; the trailing null given to newInstance fills the marker slot.
            val localConstructor: Constructor<PackageDTO> = this.constructorRef ?:
            PackageDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(filename, originalFilename, filepath, mimeType, cdnHost,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackageDTO?): Unit =
    value_?.let<_, Unit>() {
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("original_filename")
        stringAdapter.toJson(writer, value_.originalFilename)
        writer.name("filepath")
        stringAdapter.toJson(writer, value_.filepath)
        writer.name("mime_type")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("cdn_host")
        stringAdapter.toJson(writer, value_.cdnHost)
        writer.endObject()
    } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
