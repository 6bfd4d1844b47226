/*
 * Reads and writes ErrorDTO.SubErrorDTO, whose four properties are all required and non-null.
 * fromJson collects each known key into a nullable local and fails at once on an explicit JSON
 * null. After the object closes, it fails on the first absent property, then calls the constructor
 * directly because no property has a default. toJson writes all four keys in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorDTO_SubErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDTO.SubErrorDTO>() {

    /**
     * The index order here is what the when branches match: 0 for code, 1 for error, 2 for
     * error_description, 3 for error_user_description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "error", "error_description", "error_user_description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "code")
    /**
     * One string adapter serves all three string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorDTO.SubErrorDTO {
        var _code: Int? = null
        var _error: String? = null
        var _errorDescription: String? = null
        var _errorUserDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; names not in options give -1 and are
            // skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    _code = intAdapter.fromJson(reader)
                    // A JSON null is rejected here, naming both the Kotlin property and the JSON
                    // key, before the rest of the object is read.
                    if (_code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    _error = stringAdapter.fromJson(reader)
                    if (_error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                2 -> {
                    _errorDescription = stringAdapter.fromJson(reader)
                    if (_errorDescription == null) {
                        throw Util.unexpectedNull(
                            "errorDescription",
                            "error_description",
                            reader
                        )
                    }
                }
                3 -> {
                    _errorUserDescription = stringAdapter.fromJson(reader)
                    if (_errorUserDescription == null) {
                        throw Util.unexpectedNull(
                            "errorUserDescription",
                            "error_user_description",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object is read, and in this order. For
        // {"code":7,"error":"x"} the exception names errorDescription, and errorUserDescription is
        // never checked.
        val code = _code ?: throw Util.missingProperty("code", "code", reader)
        val error = _error ?: throw Util.missingProperty("error", "error", reader)
        val errorDescription =
            _errorDescription ?: throw Util.missingProperty(
                "errorDescription",
                "error_description",
                reader
            )
        val errorUserDescription =
            _errorUserDescription ?: throw Util.missingProperty(
                "errorUserDescription",
                "error_user_description",
                reader
            )

        // Every local is non-null at this point, so the constructor needs no mask.
        return ErrorDTO.SubErrorDTO(
            code = code,
            error = error,
            errorDescription = errorDescription,
            errorUserDescription = errorUserDescription
        )
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorDTO.SubErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("error_description")
        stringAdapter.toJson(writer, value_.errorDescription)
        writer.name("error_user_description")
        stringAdapter.toJson(writer, value_.errorUserDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDTO.SubErrorDTO)"
}
