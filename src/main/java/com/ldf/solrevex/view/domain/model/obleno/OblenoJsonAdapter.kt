/*
 * Converts Obleno values to and from a JSON object holding a list of AdBreak under adBreaks and
 * four AdSlot values under preRoll, midRoll1, midRoll2 and postRoll. The element adapters are
 * looked up once from the supplied Moshi at construction, and both directions reuse them. Writing
 * emits the five keys in a fixed order. Reading accepts them in any order, skips unknown keys, and
 * throws when a known key holds null or is absent.
 */
package com.ldf.solrevex.view.domain.model.obleno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OblenoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Obleno>() {
    /**
     * A key's position in this list is the index selectName returns, so this order must stay
     * aligned with the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adBreaks", "preRoll", "midRoll1", "midRoll2", "postRoll")

    private val listOfAdBreakAdapter: JsonAdapter<List<AdBreak>> =
        moshi.adapter<List<AdBreak>>(Types.newParameterizedType(List::class.java, AdBreak::class.java), emptySet(),
            "adBreaks")

    /**
     * One AdSlot adapter serves all four slot keys; preRoll is only the name passed in the lookup.
     */
    private val adSlotAdapter: JsonAdapter<AdSlot> = moshi.adapter<AdSlot>(AdSlot::class.java, emptySet(), "preRoll")

    override fun toJson(writer: JsonWriter, value_: Obleno?): Unit {
        if (value_ == null) {
            // A null Obleno throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adBreaks")
        listOfAdBreakAdapter.toJson(writer, value_.adBreaks)
        writer.name("preRoll")
        adSlotAdapter.toJson(writer, value_.preRoll)
        writer.name("midRoll1")
        adSlotAdapter.toJson(writer, value_.midRoll1)
        writer.name("midRoll2")
        adSlotAdapter.toJson(writer, value_.midRoll2)
        writer.name("postRoll")
        adSlotAdapter.toJson(writer, value_.postRoll)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of "GeneratedJsonAdapter(Obleno)": 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("Obleno").
                append(')')
    }

    override fun fromJson(reader: JsonReader): Obleno {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop; a repeated key overwrites the earlier value.
        var adBreaks: List<AdBreak>? = null
        var preRoll: AdSlot? = null
        var midRoll1: AdSlot? = null
        var midRoll2: AdSlot? = null
        var postRoll: AdSlot? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adBreaks = listOfAdBreakAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adBreaks", "adBreaks",
                    reader)
                }
                1 -> {
                    preRoll = adSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preRoll", "preRoll", reader)
                }
                2 -> {
                    midRoll1 = adSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midRoll1", "midRoll1", reader)
                }
                3 -> {
                    midRoll2 = adSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midRoll2", "midRoll2", reader)
                }
                4 -> {
                    postRoll = adSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postRoll", "postRoll", reader)
                }
                -1 -> {
                    // For an unknown key (-1), both the name and its whole value must be consumed;
                    // otherwise the next hasNext or selectName would read from the middle of that
                    // entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so JSON holding only adBreaks and preRoll fails on
        // midRoll1 first.
        return Obleno(
                adBreaks = adBreaks ?: throw Util.missingProperty("adBreaks", "adBreaks", reader),
                preRoll = preRoll ?: throw Util.missingProperty("preRoll", "preRoll", reader),
                midRoll1 = midRoll1 ?: throw Util.missingProperty("midRoll1", "midRoll1", reader),
                midRoll2 = midRoll2 ?: throw Util.missingProperty("midRoll2", "midRoll2", reader),
                postRoll = postRoll ?: throw Util.missingProperty("postRoll", "postRoll", reader)
        )
    }
}
