/*
 * Converts SubscriptionDTO to and from JSON objects with Moshi. fromJson matches each key against
 * a fixed name table, reads its value through one shared nullable string adapter, and clears one
 * bit of an int mask for each field it finds. The mask then decides between the plain constructor
 * and Kotlin's default-arguments constructor, which is found once by reflection and cached in a
 * volatile field. toJson writes all six keys in table order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionDTO>() {
    /**
     * A key's position here is the index selectName returns, and index i owns mask bit 1 shl i
     * below, so names, branches and bits must change together.
     */
    private val options: Options =
        Options.of("end", "id", "name", "origin", "start", "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "end")

    /**
     * Looked up on the first object that lacks a key, then reused; two racing first calls only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionDTO>? = null

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(SubscriptionDTO)": 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').
        append("SubscriptionDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionDTO {
        reader.beginObject()
        // All bits start set, and a bit left set means that field was absent and takes its
        // default. Example: {"id":"a","name":"b"} clears bits 2 and 4, leaving -7.
        var mask = -1
        var endValue: String? = null
        var idValue: String? = null
        var nameValue: String? = null
        var originValue: String? = null
        var startValue: String? = null
        var statusValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endValue = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    idValue = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    originValue = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    startValue = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    statusValue = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with the six low bits cleared, so every key was present. A duplicate key is
        // read again and its last value wins.
        if (mask == -64) {
            @Suppress("UNCHECKED_CAST")
            return SubscriptionDTO(
                end = endValue,
                id = idValue,
                name = nameValue,
                origin = originValue,
                start = startValue,
                status = statusValue,
            )
        }

        // Kotlin's default-arguments constructor takes the six values, then the mask, then a
        // marker passed as null; each bit still set makes it use that field's declared default.
        val localConstructor = constructorRef ?:
            SubscriptionDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            endValue,
            idValue,
            nameValue,
            originValue,
            startValue,
            statusValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)

        writer.name("start")
        stringAdapter.toJson(writer, value_.start)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
