/*
 * Reads and writes AdSlot as a JSON object of eight named properties through Moshi, passing each
 * value to a shared String, Int or Obleno.State adapter. fromJson collects values by the index of
 * their name in options. A bitmask records which properties with constructor defaults were seen.
 * The result then comes either from AdSlot's normal constructor or from a default-arguments
 * constructor found by reflection and cached in the adapter. toJson writes every property in the
 * same order.
 */
package com.ldf.solrevex.view.domain.model.obleno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON (de)serializer, generated once (as code) for each class having a @JsonClass(generateAdapter = true) tag
 */
class AdSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlot>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order; names not in the list come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoneId1", "zoneId2", "zoneId3", "maxAdDuration",
        "shortPressure", "mediumPressure", "longPressure", "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "zoneId1")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "maxAdDuration")

    private val stateAdapter: JsonAdapter<Obleno.State>
        = moshi.adapter<Obleno.State>(Obleno.State::class.java, emptySet(), "state")

    /**
     * Looked up on the first object that lacks a property with a default; Volatile lets other
     * threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdSlot>? = null

    /**
     * Capacity 28 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSlot {
        reader.beginObject()

        // Bits still set mark properties that were absent and take the constructor's defaults
        var mask0 = -1
        // The Ints and state start as null so a missing value can be told apart from a real one;
        // the Ints have no bit in mask0 and must be present.
        var zoneId1: String? = null
        var zoneId2: String? = null
        var zoneId3: String? = null
        var maxAdDuration: Int? = null
        var shortPressure: Int? = null
        var mediumPressure: Int? = null
        var longPressure: Int? = null
        var state: Obleno.State? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra JSON fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // replaces any constructor default.
                    zoneId1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    zoneId2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    zoneId3 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // maxAdDuration and the other three Ints clear no bit: a JSON null fails here,
                    // and absence fails later with missingProperty.
                    maxAdDuration = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAdDuration", "maxAdDuration", reader)
                }
                4 -> {
                    shortPressure = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortPressure", "shortPressure", reader)
                }
                5 -> {
                    mediumPressure = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediumPressure", "mediumPressure", reader)
                }
                6 -> {
                    longPressure = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longPressure", "longPressure", reader)
                }
                7 -> {
                    state = this.stateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    // Bit 7 matches the option index of state, leaving bits 3 to 6 untouched.
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff78 is -1 with bits 0, 1, 2 and 7 cleared, meaning all three zone ids and state
        // were present; a body without zoneId2 leaves bit 1 set, gives 0xffffff7a and takes the
        // reflective path.
        if (mask0 == 0xffffff78.toInt()) {
            return AdSlot(
                zoneId1 = zoneId1,
                zoneId2 = zoneId2,
                zoneId3 = zoneId3,
                maxAdDuration = maxAdDuration ?: throw Util.missingProperty("maxAdDuration", "maxAdDuration", reader),
                shortPressure = shortPressure ?: throw Util.missingProperty("shortPressure", "shortPressure", reader),
                mediumPressure = mediumPressure ?: throw Util.missingProperty("mediumPressure", "mediumPressure", reader),
                longPressure = longPressure ?: throw Util.missingProperty("longPressure", "longPressure", reader),
                state = state as Obleno.State)
        }
        // This constructor takes the eight properties, then the Int mask that tells it which
        // arguments to replace with defaults, then a marker parameter passed as null.
        val localConstructor: Constructor<AdSlot> = this.constructorRef
            ?: AdSlot::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Obleno.State::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Zone ids or state that were absent are passed as null and ignored, because their mask
        // bits are still set; the Ints are still required.
        return localConstructor.newInstance(
            zoneId1,
            zoneId2,
            zoneId3,
            maxAdDuration ?: throw Util.missingProperty("maxAdDuration", "maxAdDuration", reader),
            shortPressure ?: throw Util.missingProperty("shortPressure", "shortPressure", reader),
            mediumPressure ?: throw Util.missingProperty("mediumPressure", "mediumPressure", reader),
            longPressure ?: throw Util.missingProperty("longPressure", "longPressure", reader),
            state,
            mask0,
            null)
    }

    /**
     * All eight names are written even when a zone id is null, so fromJson on this output clears
     * bits 0, 1, 2 and 7 and takes the direct constructor call.
     */
    override fun toJson(writer: JsonWriter, value_: AdSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zoneId1")
        this.nullableStringAdapter.toJson(writer, value_.zoneId1)
        writer.name("zoneId2")
        this.nullableStringAdapter.toJson(writer, value_.zoneId2)
        writer.name("zoneId3")
        this.nullableStringAdapter.toJson(writer, value_.zoneId3)
        writer.name("maxAdDuration")
        this.intAdapter.toJson(writer, value_.maxAdDuration)
        writer.name("shortPressure")
        this.intAdapter.toJson(writer, value_.shortPressure)
        writer.name("mediumPressure")
        this.intAdapter.toJson(writer, value_.mediumPressure)
        writer.name("longPressure")
        this.intAdapter.toJson(writer, value_.longPressure)
        writer.name("state")
        this.stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
