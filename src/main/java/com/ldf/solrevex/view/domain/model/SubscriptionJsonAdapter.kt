/*
 * Converts a Subscription to and from a JSON object with Moshi. fromJson reads the keys in any
 * order into nullable locals. The options table maps each known key to a branch index, and unknown
 * keys are skipped. The object is built only after the closing brace, and it fails if any of the
 * six fields is absent or null. toJson writes all six fields in a fixed order, and both directions
 * share one string adapter taken from the Moshi instance at construction.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription>() {
    /**
     * Each key's position in this list is its branch number in fromJson, from end at 0 to status
     * at 5, so reordering the list means renumbering the when branches.
     */
    private val options: Options = Options.of("end", "id", "name", "origin", "start", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "end"
    )

    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()
        var end: String? = null
        var id: String? = null
        var name: String? = null
        var origin: String? = null
        var start: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key without consuming it, so the -1 branch
            // must skip the name before the value. If a key repeats, the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null throws here at once, not later
                // as a missing property.
                0 -> end =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("end", "end", reader)
                1 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> origin =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("origin", "origin", reader)
                4 -> start =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("start", "start", reader)
                5 -> status =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object, so construction throws a
        // missing-property error naming the first such field in constructor order.
        return Subscription(
            end = end ?: throw Util.missingProperty("end", "end", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of GeneratedJsonAdapter(Subscription), which is 21 + 12
     * + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Subscription").append(')')
    }
}
