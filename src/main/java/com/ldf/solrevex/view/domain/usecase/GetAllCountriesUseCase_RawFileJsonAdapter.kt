/*
 * Converts GetAllCountriesUseCase.RawFile to and from a JSON object whose only known key,
 * countries, holds a list of RawCountry. The list adapter is obtained once from Moshi and handles
 * every element. Reading skips other keys and throws if countries is null or absent.
 */
package com.ldf.solrevex.view.domain.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetAllCountriesUseCase_RawFileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAllCountriesUseCase.RawFile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    private val countriesAdapter: JsonAdapter<List<GetAllCountriesUseCase.RawCountry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GetAllCountriesUseCase.RawCountry::class.java),
            emptySet(), "countries")

    override fun toJson(writer: JsonWriter, value_: GetAllCountriesUseCase.RawFile?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        countriesAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }

    /**
     * 52 = 20 for GeneratedJsonAdapter + 2 for the parentheses + 30 for
     * GetAllCountriesUseCase.RawFile.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(').append("GetAllCountriesUseCase.RawFile").
                append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllCountriesUseCase.RawFile {
        var countries: List<GetAllCountriesUseCase.RawCountry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list throws here, while an empty array yields an empty list
                    // and passes.
                    countries = countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries",
                    reader)
                }
                -1 -> {
                    // Any key other than countries is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Countries is still null here only when the key never appeared, so {} fails at this
        // point.
        return GetAllCountriesUseCase.RawFile(
                countries = countries ?: throw Util.missingProperty("countries", "countries", reader)
        )
    }
}
