/*
 * Converts ContentDTO.CategoryDTO to and from a JSON object with optional string keys code and
 * name. fromJson tracks the keys it sees in mask1 and uses the two-argument constructor only when
 * both appeared. Otherwise it uses a cached reflective constructor that fills in defaults. toJson
 * writes both keys back through one nullable stringAdapter.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ContentDTO_CategoryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentDTO.CategoryDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "code"
    )

    /**
     * Stays null until a JSON object lacking code or name is read.
     */
    @Volatile
    private var constructorRef: Constructor<ContentDTO.CategoryDTO>? = null

    /**
     * 44 = 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ContentDTO.CategoryDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ContentDTO.CategoryDTO {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                -1 -> {
                    // Keys other than code and name are consumed along with their values, so the
                    // next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0x1 and 0x2 are both cleared; an explicit null still counts as present.
        return if (mask1 == -4) {
            ContentDTO.CategoryDTO(code, name)
        } else {
            // Example: {"name":"x"} leaves mask1 = -2, so bit 0x1 is set and code takes its
            // declared default.
            val localConstructor: Constructor<ContentDTO.CategoryDTO> = constructorRef
                ?: ContentDTO.CategoryDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                code,
                name,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentDTO.CategoryDTO?) {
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
}
