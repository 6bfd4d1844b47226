/*
 * Reads and writes ErrorDTO as a JSON object with three optional list properties, handing each
 * list to an adapter that is obtained from Moshi when this adapter is constructed. fromJson
 * records in a bit mask which keys appeared. It then builds the object through the plain
 * constructor, or through ErrorDTO's synthetic default-argument constructor, which is found by
 * reflection and cached. toJson always writes all three keys in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDTO>() {

    /**
     * The order of names sets the index that selectName returns: 0 for error, 1 for
     * error_description, 2 for errors, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description", "errors")

    /**
     * Both string-list properties share this adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "error")

    private val listOfSubErrorDTOAdapter: JsonAdapter<List<ErrorDTO.SubErrorDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ErrorDTO.SubErrorDTO::class.java),
            emptySet(),
            "errors"
        )

    /**
     * Volatile, so a constructor stored by one thread is seen by other threads; two threads may
     * each look it up before either one stores it.
     */
    @Volatile
    private var constructorCache: Constructor<ErrorDTO>? = null

    override fun fromJson(reader: JsonReader): ErrorDTO {
        var _error: List<String>? = null
        var _errorDescription: List<String>? = null
        var _errors: List<ErrorDTO.SubErrorDTO>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    _error = listOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    _errorDescription = listOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    _errors = listOfSubErrorDTOAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // An unknown key is consumed along with its value so the loop can move on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen. For
        // example, JSON with only "error" leaves mask at 0xfffffffe and takes the else branch.
        if (mask == 0xfffffff8.toInt()) {
            return ErrorDTO(
                error = _error,
                errorDescription = _errorDescription,
                errors = _errors
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorCache ?: ErrorDTO::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorCache = it
            }

            // Bits still set in mask tell the constructor which parameters take their default,
            // which is null for all three here; the trailing null fills the marker parameter.
            return localConstructor.newInstance(_error, _errorDescription, _errors, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        listOfStringAdapter.toJson(writer, value_.error)
        writer.name("error_description")
        listOfStringAdapter.toJson(writer, value_.errorDescription)
        writer.name("errors")
        listOfSubErrorDTOAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDTO)"
}
