/*
 * Converts ContentDTO.ContextDTO to and from a JSON object whose id key maps to id and whose val
 * key maps to the name property. fromJson records the keys present in mask1. When either key is
 * missing, it switches to a cached reflective constructor with that mask, so absent keys take
 * their declared defaults. toJson writes id and then val.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ContentDTO_ContextDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentDTO.ContextDTO>() {
    /**
     * Index 1 is the JSON key val, not name; a name key in the input is unknown and gets skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "val")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Cached after the first object missing a key; a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContentDTO.ContextDTO>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ContentDTO.ContextDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ContentDTO.ContextDTO {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} gives mask1 = -2, not -4, so name falls back to its declared default
        // through the constructor below.
        return if (mask1 == -4) {
            ContentDTO.ContextDTO(id, name)
        } else {
            val localConstructor: Constructor<ContentDTO.ContextDTO> = constructorRef
                ?: ContentDTO.ContextDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentDTO.ContextDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // The name property goes back out under val, matching options index 1.
        writer.name("val")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
