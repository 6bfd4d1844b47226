/*
 * Converts PlaylistDTO to and from a JSON object with one required key, item_type, and six
 * optional string keys. fromJson rejects a null item_type as soon as it is read and a missing one
 * only after the whole object is read. The optional keys set bits in a mask that picks between the
 * plain constructor and the cached default-argument constructor. toJson writes item_type first,
 * then the six optional fields in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaylistDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item_type", "name", "code",
        "image", "image_1_1", "titre", "url")

    /**
     * Both String adapters come from the same Moshi lookup; this one is typed non-null so fromJson
     * can reject a null item_type.
     */
    private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "itemType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PlaylistDTO>? = null

    /**
     * 33 is the length of GeneratedJsonAdapter(PlaylistDTO): 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PlaylistDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaylistDTO {
        var itemType: String? = null
        var name: String? = null
        var code: String? = null
        var image: String? = null
        var imageSquared: String? = null
        var title: String? = null
        var url: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, naming both the Kotlin property and the JSON key;
                    // bit 0 is never cleared because itemType has no default.
                    itemType = itemTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemType", "item_type", reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    imageSquared = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so the loop stays aligned
                    // with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -127 is -1 with bits 1 to 6 cleared and bit 0 left set, so it means every optional key
        // appeared. Example: only item_type and name gives -1 & ~2 = -3, which takes the else
        // branch.
        return if (mask == -127) {
            // An absent item_type is caught here, after the loop, because the loop only sees keys
            // that are present.
            PlaylistDTO(
                itemType = itemType ?: throw Util.missingProperty("itemType", "item_type",
                    reader),
                name = name,
                code = code,
                image = image,
                imageSquared = imageSquared,
                title = title,
                url = url
            )
        } else {
            // Seven String parameters, then the primitive int mask and the marker class; the
            // lookup happens once and is cached in constructorRef.
            val localConstructor: Constructor<PlaylistDTO> = this.constructorRef ?:
            PlaylistDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing item_type fails the same way on this path. With mask -3, bits 2 to 6 ask
            // for defaults, so code through url come out null.
            localConstructor.newInstance(itemType ?: throw Util.missingProperty("itemType",
                "item_type", reader), name, code, image, imageSquared, title, url, mask, null)
        }
    }

    /**
     * Optional fields are written even when null, so whether they appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistDTO?): Unit =
    value_?.let<_, Unit>() {
        writer.beginObject()
        writer.name("item_type")
        itemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("image_1_1")
        nullableStringAdapter.toJson(writer, value_.imageSquared)
        writer.name("titre")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
