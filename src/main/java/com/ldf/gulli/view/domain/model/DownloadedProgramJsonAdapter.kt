/*
 * Converts DownloadedProgram to and from JSON with Moshi, using one adapter per field type that is
 * taken from the Moshi instance at construction. Reading matches each key by index against a fixed
 * options list, fills local variables, and records in a bitmask which defaulted fields appeared.
 * Writing emits the nine fields in constructor order. When a defaulted field is absent, the Kotlin
 * defaults constructor is found once by reflection and cached.
 */
package com.ldf.gulli.view.domain.model

import com.ldf.gulli.view.domain.enums.DownloadType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class DownloadedProgramJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadedProgram>() {
    @Volatile
    private var constructorRef: Constructor<DownloadedProgram>? = null

    /**
     * Keys 0 to 8 are the indices that selectName returns, so the when branches below depend on
     * this exact order.
     */
    private val options: Options = Options.of(
        "name", "subtitle", "sticker", "id", "type", "image", "startColor",
        "endColor", "svodOnly",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name",
    )

    private val downloadTypeAdapter: JsonAdapter<DownloadType> =
        moshi.adapter<DownloadType>(DownloadType::class.java, emptySet(), "type")

    /**
     * The same String adapter, typed nullable so that a JSON null for startColor or endColor is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "startColor",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "svodOnly",
    )

    /**
     * Capacity 39 is the exact length of the built text: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DownloadedProgram").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadedProgram {
        var name: String? = null
        var subtitle: String? = null
        var sticker: String? = null
        var id: String? = null
        var type: DownloadType? = null
        var image: String? = null
        var startColor: String? = null
        var endColor: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask = -1

        reader.beginObject()
        // Starts at the declared default, false, so the value stays correct when the key is
        // absent.
        var svodOnly: Boolean? = false
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null in a required field throws unexpectedNull here; a key that
                // never appears is caught later by missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> subtitle = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> sticker = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("sticker", "sticker", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> type = downloadTypeAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> image = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("image", "image", reader)
                6 -> {
                    startColor = nullableStringAdapter.fromJson(reader)
                    // Bit 6 is startColor's parameter position, and 0x40.inv() clears only that
                    // bit, so mask becomes -65 if this is the only defaulted key read.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    endColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // Unlike the colors, an explicit null here throws, because svodOnly is
                // non-nullable.
                8 -> {
                    svodOnly = booleanAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("svodOnly", "svodOnly", reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -449 is -1 with bits 6, 7 and 8 cleared (0x40 + 0x80 + 0x100 = 448), which means all
        // three defaulted keys were read.
        if (mask == -449) {
            // Every parameter with a default value was present, so the constructor is called directly
            return DownloadedProgram(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                sticker = sticker ?: throw Util.missingProperty("sticker", "sticker", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                startColor = startColor,
                endColor = endColor,
                svodOnly = svodOnly!!,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor = constructorRef ?: DownloadedProgram::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            DownloadType::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask makes the defaults constructor use the declared default for each parameter
        // whose bit is still set. For example, mask -65 keeps startColor from the JSON but gives
        // endColor and svodOnly their defaults. The final null fills the marker parameter.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            sticker ?: throw Util.missingProperty("sticker", "sticker", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            startColor,
            endColor,
            svodOnly,
            mask,
            null,
        )
    }

    /**
     * Accepts only non-null values; each property goes through the adapter matching its type, and
     * the nullable colors use the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: DownloadedProgram?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("sticker")
        stringAdapter.toJson(writer, value.sticker)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        downloadTypeAdapter.toJson(writer, value.type)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("startColor")
        nullableStringAdapter.toJson(writer, value.startColor)
        writer.name("endColor")
        nullableStringAdapter.toJson(writer, value.endColor)
        writer.name("svodOnly")
        booleanAdapter.toJson(writer, value.svodOnly)
        writer.endObject()
    }
}
