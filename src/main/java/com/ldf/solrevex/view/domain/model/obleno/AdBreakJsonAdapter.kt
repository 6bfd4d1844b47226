/*
 * Converts AdBreak to and from a JSON object with position and state keys, and Moshi finds this
 * adapter by name through the JsonClass annotation. Reading fills nullable locals while it scans
 * and builds the object only afterwards, so key order in the input does not matter.
 */
package com.ldf.solrevex.view.domain.model.obleno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [AdBreak].
 */
class AdBreakJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreak>() {
    /**
     * selectName returns the index in this list, so position is 0 and state is 1, and any other
     * key gives -1.
     */
    private val options = JsonReader.Options.of("position", "state")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "position")
    private val stateAdapter: JsonAdapter<Obleno.State> = moshi.adapter<Obleno.State>(Obleno.State::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): AdBreak? {
        var position: Int? = null
        var state: Obleno.State? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is handled after the
                // loop.
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing position throws, but a missing state falls back to WAITING, like the
        // constructor default; for example {"position": 3, "x": 1} gives AdBreak(3, WAITING).
        return AdBreak(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            state = state ?: Obleno.State.WAITING
        )
    }

    override fun toJson(writer: JsonWriter, value: AdBreak?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdBreak)"
}
