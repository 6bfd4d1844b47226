/*
 * Converts GetAllCountriesUseCase.RawCountry to and from a JSON object with four string keys, id,
 * name, alpha2 and alpha3, all handled by one String adapter from Moshi. Keys may arrive in any
 * order, and unknown ones are skipped. A null value for any of the four, or a missing key, throws
 * instead of producing a partial RawCountry.
 */
package com.ldf.solrevex.view.domain.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetAllCountriesUseCase_RawCountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAllCountriesUseCase.RawCountry>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order and must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "alpha2", "alpha3")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value_: GetAllCountriesUseCase.RawCountry?): Unit {
        if (value_ == null) {
            // A null RawCountry is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("alpha2")
        stringAdapter.toJson(writer, value_.alpha2)
        writer.name("alpha3")
        stringAdapter.toJson(writer, value_.alpha3)
        writer.endObject()
    }

    /**
     * 55 is the length of the result: 20 for GeneratedJsonAdapter, 2 for the parentheses and 33
     * for GetAllCountriesUseCase.RawCountry.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter").append('(').append("GetAllCountriesUseCase.RawCountry").
                append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllCountriesUseCase.RawCountry {
        var id: String? = null
        var name: String? = null
        var alpha2: String? = null
        var alpha3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the value read earlier.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    alpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha2", "alpha2", reader)
                }
                3 -> {
                    alpha3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha3", "alpha3", reader)
                }
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so an entry without alpha3, for example, fails
        // here after the object has been fully read.
        return GetAllCountriesUseCase.RawCountry(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                alpha2 = alpha2 ?: throw Util.missingProperty("alpha2", "alpha2", reader),
                alpha3 = alpha3 ?: throw Util.missingProperty("alpha3", "alpha3", reader)
        )
    }
}
