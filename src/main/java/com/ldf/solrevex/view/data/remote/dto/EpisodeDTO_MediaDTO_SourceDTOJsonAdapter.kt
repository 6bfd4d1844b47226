/*
 * Reads and writes a JSON object with "high", "low" and "medium" string values as a SourceDTO.
 * fromJson follows the same mask scheme as the MediaDTO adapter, with three bits instead of two.
 * When all three keys were read, SourceDTO is built directly. Otherwise it is built through a
 * cached reflective defaults constructor, which receives the mask. toJson always writes the three
 * keys in the order high, low, medium.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO.MediaDTO.SourceDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDTO_MediaDTO_SourceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SourceDTO>() {
    /**
     * selectName returns the index of the matched name (0 high, 1 low, 2 medium) and -1 for
     * anything else. That index picks the branch, so the order of the branches below does not
     * matter.
     */
    private val options = JsonReader.Options.of("high", "low", "medium")

    /**
     * A single String adapter is shared by all three keys. The "high" argument only names the
     * property for Moshi's messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "high")

    @Volatile
    private var constructorRef: Constructor<SourceDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeDTO.MediaDTO.SourceDTO)"

    override fun fromJson(reader: JsonReader): SourceDTO {
        var high: String? = null
        var low: String? = null
        var medium: String? = null

        // Bit 0 is high, bit 1 is low and bit 2 is medium. Each bit starts set and is cleared when
        // its key is read, even when the value is null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    high = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                2 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                1 -> {
                    low = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFF8 is -8, meaning all three bits are cleared. Example: with only "high" and
        // "medium", the mask is -1 & ~1 & ~4 = -6. The check fails, so the defaults constructor
        // gets -6 and fills low with its default.
        return if (mask == 0xFFFFFFF8.toInt()) SourceDTO(
                high,
                low,
                medium
        ) else (constructorRef ?: SourceDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
                .newInstance(high, low, medium, mask, null)
    }

    /**
     * A null SourceDTO is rejected here. A null string field is handed to stringAdapter like any
     * other value.
     */
    override fun toJson(writer: JsonWriter, value_: SourceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("high")
        stringAdapter.toJson(writer, value_.high)

        writer.name("low")
        stringAdapter.toJson(writer, value_.low)

        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)

        writer.endObject()
    }
}
