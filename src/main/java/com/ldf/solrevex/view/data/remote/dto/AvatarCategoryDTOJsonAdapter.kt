/*
 * Reads and writes AvatarCategoryDTO for Moshi. fromJson requires a non-null id, clears a bit in
 * mask0 when title or list appears, and skips any other key. If both optional keys came, it calls
 * the constructor directly. Otherwise the cached reflective default-arguments constructor fills
 * the missing fields with their declared null defaults. toJson always emits id, title and list in
 * that order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarCategoryDTOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AvatarCategoryDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    /**
     * The map type is spelled out with Types.newParameterizedType so Moshi resolves an adapter for
     * String keys and AvatarDTO values.
     */
    private val mapAdapter: JsonAdapter<Map<String, AvatarDTO>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AvatarDTO::class.java),
        emptySet(), "items")

    @Volatile
    private var constructorCache: Constructor<AvatarCategoryDTO>? = null

    /**
     * 21 + 17 + 1 = 39 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AvatarCategoryDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarCategoryDTO {
        // Bits 1 and 2 track title and list. Bit 0 is never touched because id is required and
        // checked separately.
        var mask0 = -1
        var id: Int? = null
        var title: String? = null
        var items: Map<String, AvatarDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 1).inv().toInt()
                }
                2 -> {
                    items = mapAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 2).inv().toInt()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 (value 6) cleared. Example: {"id":3,"title":"x"} leaves bit 2
        // set, so mask0 = -3 and items takes its default through the constructor below.
        if (mask0 == -7) {
            return AvatarCategoryDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                items = items,
            )
        }

        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorCache
        if (localConstructor == null) {
            // The first Integer.TYPE matches the non-null Int id. The second is the default mask,
            // followed by the marker that Kotlin's default-arguments constructor expects.
            localConstructor = AvatarCategoryDTO::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = localConstructor
        }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            items,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AvatarCategoryDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        mapAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
