/*
 * Converts ThemeColorDTO to and from JSON with Moshi. fromJson reads the four keys through one
 * nullable string adapter and clears a mask bit for each key found. It then builds the object with
 * the plain constructor when all keys are present, and otherwise with Kotlin's default-arguments
 * constructor, which is cached after the first reflective lookup. toJson writes the four keys in
 * table order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemeColorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeColorDTO>() {
    /**
     * A key's position here is the selectName index, and index i owns mask bit 1 shl i below.
     */
    private val options: Options =
        Options.of("id", "main_color", "start_color", "end_color")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ThemeColorDTO>? = null

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(ThemeColorDTO)": 20 + 1 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').
        append("ThemeColorDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ThemeColorDTO {
        reader.beginObject()
        // Example: {"main_color":"x"} clears only bit 2, giving -3, so id, start_color and
        // end_color keep their null defaults.
        var mask = -1
        var idValue: String? = null
        var mainColorValue: String? = null
        var startColorValue: String? = null
        var endColorValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mainColorValue = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    startColorValue = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    endColorValue = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the four low bits cleared: every key was present, so the plain
        // constructor is enough.
        if (mask == -16) {
            @Suppress("UNCHECKED_CAST")
            return ThemeColorDTO(
                id = idValue,
                mainColor = mainColorValue,
                startColor = startColorValue,
                endColor = endColorValue,
            )
        }

        // The arguments are the four values, the mask and a null marker; each set bit selects the
        // declared default for that position.
        val localConstructor = constructorRef ?:
            ThemeColorDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            idValue,
            mainColorValue,
            startColorValue,
            endColorValue,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThemeColorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written even when their values are null, and the writer's serializeNulls
        // setting decides whether those entries reach the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("main_color")
        stringAdapter.toJson(writer, value_.mainColor)

        writer.name("start_color")
        stringAdapter.toJson(writer, value_.startColor)

        writer.name("end_color")
        stringAdapter.toJson(writer, value_.endColor)
        writer.endObject()
    }
}
