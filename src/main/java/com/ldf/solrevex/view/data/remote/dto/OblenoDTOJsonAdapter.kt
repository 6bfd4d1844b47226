/*
 * Converts OblenoDTO to and from JSON for Moshi, pairing a list of strings with four nested ad
 * slot objects. fromJson reads adBreaks through a List<String> adapter and each slot through a
 * shared AdSlotDTO adapter, clearing one bit of mask0 per property seen. Once the object closes,
 * the mask selects the primary constructor or a cached reflective one that fills in defaults.
 * toJson writes the five properties back in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OblenoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OblenoDTO>() {
    private val options: Options = Options.of(
        "adBreaks",
        "preroll",
        "midroll1",
        "midroll2",
        "postroll",
    )

    /**
     * The parameterized type carries the String element type through to Moshi's collection adapter
     * lookup.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "adBreaks",
    )

    /**
     * Shared by all four slots. Because AdSlotDTO is annotated for code generation, Moshi resolves
     * this to AdSlotDTOJsonAdapter, and that adapter's fromJson parses each slot.
     */
    private val adSlotAdapter: JsonAdapter<AdSlotDTO?> = moshi.adapter<AdSlotDTO>(
        AdSlotDTO::class.java,
        emptySet(),
        "preRoll",
    )

    // Cached synthetic constructor that applies the defaults for missing fields
    @Volatile
    private var constructorRef: Constructor<OblenoDTO>? = null

    /**
     * Reads one JSON object. A repeated key overwrites its earlier value, and a nested slot object
     * is parsed completely before the loop moves on.
     */
    override fun fromJson(reader: JsonReader): OblenoDTO {
        var adBreaks: List<String>? = null
        var preRoll: AdSlotDTO? = null
        var midRoll1: AdSlotDTO? = null
        var midRoll2: AdSlotDTO? = null
        var postRoll: AdSlotDTO? = null
        // One bit per parameter, cleared once the field has been read
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adBreaks = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    preRoll = adSlotAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    midRoll1 = adSlotAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    midRoll2 = adSlotAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    postRoll = adSlotAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with the low five bits cleared. If only adBreaks and preroll arrive, bits 0x1
        // and 0x2 are cleared and mask0 is -4, so construction goes through the reflective path.
        if (mask0 == -32) {
            return OblenoDTO(
                adBreaks = adBreaks,
                preRoll = preRoll,
                midRoll1 = midRoll1,
                midRoll2 = midRoll2,
                postRoll = postRoll,
            )
        }
        // Some fields were absent: let the synthetic constructor fill in their defaults
        val localConstructor: Constructor<OblenoDTO> = constructorRef
            ?: OblenoDTO::class.java.getDeclaredConstructor(
                List::class.java,
                AdSlotDTO::class.java,
                AdSlotDTO::class.java,
                AdSlotDTO::class.java,
                AdSlotDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The mask goes in as the defaults bitmask and null fills the marker slot. Every default
        // is null, so absent properties end up null either way.
        return localConstructor.newInstance(
            adBreaks,
            preRoll,
            midRoll1,
            midRoll2,
            postRoll,
            mask0,
            null,
        )
    }

    /**
     * Always emits all five names and hands the nested slots to adSlotAdapter. Null values are
     * kept or dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OblenoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("adBreaks")
        listAdapter.toJson(writer, value_.adBreaks)
        writer.name("preroll")
        adSlotAdapter.toJson(writer, value_.preRoll)
        writer.name("midroll1")
        adSlotAdapter.toJson(writer, value_.midRoll1)
        writer.name("midroll2")
        adSlotAdapter.toJson(writer, value_.midRoll2)
        writer.name("postroll")
        adSlotAdapter.toJson(writer, value_.postRoll)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OblenoDTO)"
}
