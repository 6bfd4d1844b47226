/*
 * Reads and writes BlockDTO for Moshi. fromJson assigns the six keys to bits 0 through 5 of mask0,
 * clears a bit when its key is read, and skips unknown keys. items is decoded element by element
 * through a ContentDTO list adapter. If all six keys were present, the constructor is called
 * directly. Otherwise the reflective default-arguments constructor, cached after the first lookup,
 * receives the mask so absent fields get their defaults.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockDTOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<BlockDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "view", "season",
        "linkmore", "items")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    /**
     * Uses the boxed Integer type, so a JSON null season is accepted and becomes null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "season")

    /**
     * The List<ContentDTO> type is parameterized so each array element is decoded by Moshi's
     * adapter for ContentDTO.
     */
    private val listAdapter: JsonAdapter<List<ContentDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ContentDTO::class.java),
        emptySet(), "items")

    @Volatile
    private var constructorCache: Constructor<BlockDTO>? = null

    /**
     * 21 + 8 + 1 = 30 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BlockDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockDTO {
        var mask0 = -1
        var type: String? = null
        var name: String? = null
        var view: String? = null
        var season: Int? = null
        var linkMore: String? = null
        var items: List<ContentDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 0).inv().toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 1).inv().toInt()
                }
                2 -> {
                    view = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 2).inv().toInt()
                }
                3 -> {
                    season = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 3).inv().toInt()
                }
                4 -> {
                    linkMore = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 4).inv().toInt()
                }
                5 -> {
                    items = listAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 5).inv().toInt()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 (value 63) cleared. Example: a block without "season" and
        // "linkmore" keeps bits 3 and 4 set, so mask0 = -40 and it takes the reflective path.
        if (mask0 == -64) {
            return BlockDTO(
                type = type,
                name = name,
                view = view,
                season = season,
                linkMore = linkMore,
                items = items,
            )
        }

        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorCache
        if (localConstructor == null) {
            // MutableList::class.java and List::class.java both resolve to java.util.List, so this
            // matches the items parameter. The trailing Integer.TYPE and marker are the mask and
            // marker of Kotlin's default-arguments constructor.
            localConstructor = BlockDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                MutableList::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = localConstructor
        }
        return localConstructor.newInstance(
            type,
            name,
            view,
            season,
            linkMore,
            items,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BlockDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The six keys are written in a fixed order even when values are null; the writer's
        // serializeNulls setting decides whether the null ones appear.
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("view")
        stringAdapter.toJson(writer, value.view)
        writer.name("season")
        integerAdapter.toJson(writer, value.season)
        writer.name("linkmore")
        stringAdapter.toJson(writer, value.linkMore)
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
