/*
 * Converts AdSlotDTO to and from JSON for Moshi under the seven property names. fromJson matches
 * each key against options, reads its value through the shared string adapter and clears that
 * property's bit in mask0. Once the object closes, the mask selects the primary constructor when
 * every property was seen. Otherwise it selects a cached reflective constructor that applies
 * defaults for the missing ones. toJson writes the properties back in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdSlotDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdSlotDTO>() {
    /**
     * Indices here must stay in step with the when branches in fromJson, where 0 is zoneId1 and 6
     * is longPressure. Reordering one without the other assigns values to the wrong properties.
     */
    private val options: Options = Options.of(
        "zoneId1",
        "zoneId2",
        "zoneId3",
        "maxAdDuration",
        "shortPressure",
        "mediumPressure",
        "longPressure",
    )

    /**
     * One adapter serves all seven properties because every one of them is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "zoneId1",
    )

    // Cached synthetic constructor that applies the defaults for missing fields
    @Volatile
    private var constructorRef: Constructor<AdSlotDTO>? = null

    /**
     * Reads exactly one JSON object. A repeated key overwrites the value read earlier, and its bit
     * is already clear.
     */
    override fun fromJson(reader: JsonReader): AdSlotDTO {
        var zoneId1: String? = null
        var zoneId2: String? = null
        var zoneId3: String? = null
        var maxAdDuration: String? = null
        var shortPressure: String? = null
        var mediumPressure: String? = null
        var longPressure: String? = null
        // One bit per parameter, cleared once the field has been read
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zoneId1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    zoneId2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    zoneId3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    maxAdDuration = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shortPressure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    mediumPressure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    longPressure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, including any nested object or array, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with the low seven bits cleared, which means all seven properties appeared.
        // If zoneId3 is missing, bit 0x4 stays set and mask0 is -124, so control falls through to
        // the reflective path.
        if (mask0 == -128) {
            return AdSlotDTO(
                zoneId1 = zoneId1,
                zoneId2 = zoneId2,
                zoneId3 = zoneId3,
                maxAdDuration = maxAdDuration,
                shortPressure = shortPressure,
                mediumPressure = mediumPressure,
                longPressure = longPressure,
            )
        }
        // Some fields were absent: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<AdSlotDTO> = constructorRef
            ?: AdSlotDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The mask fills the defaults bitmask of Kotlin's synthetic constructor and null fills its
        // marker slot. Each set bit selects that parameter's default, and every default is null,
        // so the result matches passing the nulls directly.
        return localConstructor.newInstance(
            zoneId1,
            zoneId2,
            zoneId3,
            maxAdDuration,
            shortPressure,
            mediumPressure,
            longPressure,
            mask0,
            null,
        )
    }

    /**
     * Writes all seven names in declaration order. A null property appears as JSON null only when
     * the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: AdSlotDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("zoneId1")
        stringAdapter.toJson(writer, value_.zoneId1)
        writer.name("zoneId2")
        stringAdapter.toJson(writer, value_.zoneId2)
        writer.name("zoneId3")
        stringAdapter.toJson(writer, value_.zoneId3)
        writer.name("maxAdDuration")
        stringAdapter.toJson(writer, value_.maxAdDuration)
        writer.name("shortPressure")
        stringAdapter.toJson(writer, value_.shortPressure)
        writer.name("mediumPressure")
        stringAdapter.toJson(writer, value_.mediumPressure)
        writer.name("longPressure")
        stringAdapter.toJson(writer, value_.longPressure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdSlotDTO)"
}
