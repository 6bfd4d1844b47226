/*
 * Converts JSON objects to AudioPlaylistDTO and back for Moshi. fromJson reads the object's keys
 * once and matches each against options by index. It keeps each value in a local and clears a bit
 * in mask0 for every optional key it sees; unknown keys are skipped. If every optional key
 * appeared, it calls the constructor directly. Otherwise it passes mask0 to Kotlin's
 * default-arguments constructor, which it finds by reflection and keeps in constructorCache.
 * toJson writes all nine keys in a fixed order through the same shared value adapters.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioPlaylistDTOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AudioPlaylistDTO>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * rely on it, so reordering or inserting a name means renumbering those branches. "titre" and
     * "image_1_1" are the JSON spellings of title and imageSquared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_type",
        "name", "code", "image", "image_1_1", "titre", "availableEpisodes",
        "start_color", "end_color")

    private val itemTypeAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "itemType")

    /**
     * One String adapter serves every optional String field; the "name" argument is only the first
     * of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val availableEpisodesAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "availableEpisodes")

    /**
     * Set on the first fromJson call that lacks some optional key; concurrent first calls may each
     * look it up, and any of their results works.
     */
    @Volatile
    private var constructorCache: Constructor<AudioPlaylistDTO>? = null

    /**
     * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AudioPlaylistDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): AudioPlaylistDTO {
        // All bits start set. Bits 1 to 8 stand for name through endColor and are cleared when
        // that key is read, even if its value is JSON null. Bit 0 is never cleared because
        // itemType is checked on its own.
        var mask0 = -1
        var itemType: String? = null
        var name: String? = null
        var code: String? = null
        var image: String? = null
        var image11: String? = null
        var titre: String? = null
        var availableEpisodes: Int? = null
        var startColor: String? = null
        var endColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    itemType = itemTypeAdapter.fromJson(reader)
                    // A present but null item_type fails here; an absent one fails later, at
                    // construction, with missingProperty.
                    if (itemType == null) {
                        throw Util.unexpectedNull("itemType", "item_type", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 1).inv().toInt()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 2).inv().toInt()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 3).inv().toInt()
                }
                4 -> {
                    image11 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 4).inv().toInt()
                }
                5 -> {
                    titre = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 5).inv().toInt()
                }
                6 -> {
                    availableEpisodes = availableEpisodesAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 6).inv().toInt()
                }
                7 -> {
                    startColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 7).inv().toInt()
                }
                8 -> {
                    endColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1u shl 8).inv().toInt()
                }
            }
        }
        reader.endObject()
        // -511 is -1 with bits 1 to 8 (value 510) cleared, meaning all eight optional keys were
        // present. Example: a payload missing only end_color keeps bit 8, so mask0 = -255 and it
        // takes the reflective path below.
        if (mask0 == -511) {
            return AudioPlaylistDTO(
                itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader),
                name = name,
                code = code,
                image = image,
                imageSquared = image11,
                title = titre,
                availableEpisodes = availableEpisodes,
                startColor = startColor,
                endColor = endColor,
            )
        }

        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorCache
        if (localConstructor == null) {
            // The types match Kotlin's synthetic default-arguments constructor: the nine
            // parameters in declaration order, then an int mask, then the marker. If
            // AudioPlaylistDTO's parameters change, this lookup throws NoSuchMethodException.
            localConstructor = AudioPlaylistDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = localConstructor
        }
        // Set bits in mask0 make the constructor use the declared defaults for those parameters
        // instead of the nulls passed here.
        return localConstructor.newInstance(
            itemType ?: throw Util.missingProperty("itemType", "item_type", reader),
            name,
            code,
            image,
            image11,
            titre,
            availableEpisodes,
            startColor,
            endColor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioPlaylistDTO?) {
        // A null DTO is rejected rather than written; callers that need null support wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null properties reach the
        // output depends on the writer's serializeNulls setting.
        writer.name("item_type")
        itemTypeAdapter.toJson(writer, value.itemType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("image_1_1")
        stringAdapter.toJson(writer, value.imageSquared)
        writer.name("titre")
        stringAdapter.toJson(writer, value.title)
        writer.name("availableEpisodes")
        availableEpisodesAdapter.toJson(writer, value.availableEpisodes)
        writer.name("start_color")
        stringAdapter.toJson(writer, value.startColor)
        writer.name("end_color")
        stringAdapter.toJson(writer, value.endColor)
        writer.endObject()
    }
}
