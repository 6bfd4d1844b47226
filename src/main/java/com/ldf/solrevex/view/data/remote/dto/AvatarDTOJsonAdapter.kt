/*
 * Reads and writes AvatarDTO for Moshi, using one shared String adapter for all three fields.
 * fromJson clears bit 0, 1 or 2 of mask0 as start, end or file is read, and skips unknown keys.
 * Nothing is required, so an empty object is accepted. A full set of keys builds the DTO directly;
 * otherwise the cached default-arguments constructor is called with the mask.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarDTOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AvatarDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "file")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "start")

    @Volatile
    private var constructorCache: Constructor<AvatarDTO>? = null

    /**
     * 21 + 9 + 1 = 31 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AvatarDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarDTO {
        // Example: {"file":"a.png"} clears only bit 2, leaving mask0 = -5.
        var mask0 = -1
        var start: String? = null
        var end: String? = null
        var file: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    start = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 0).inv().toInt()
                }
                1 -> {
                    end = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 1).inv().toInt()
                }
                2 -> {
                    file = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 2).inv().toInt()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared. An empty object {} keeps mask0 at -1 and goes
        // through the reflective constructor with every field at its null default.
        if (mask0 == -8) {
            return AvatarDTO(
                start = start,
                end = end,
                file = file,
            )
        }

        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorCache
        if (localConstructor == null) {
            localConstructor = AvatarDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = localConstructor
        }
        return localConstructor.newInstance(
            start,
            end,
            file,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AvatarDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the order start, end, file, whatever order they had in the
        // input.
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("file")
        stringAdapter.toJson(writer, value.file)
        writer.endObject()
    }
}
