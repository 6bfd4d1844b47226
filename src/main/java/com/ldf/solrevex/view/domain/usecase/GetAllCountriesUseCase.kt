/*
 * Reads the countries.json asset into RawFile and turns each RawCountry into a Country, keeping id
 * and name and uppercasing the two-letter code; alpha3 is parsed but dropped.
 */
package com.ldf.solrevex.view.domain.usecase

import android.content.Context
import app.ext2.readAssetsFile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.ldf.solrevex.view.domain.model.Country

class GetAllCountriesUseCase(
    private val context: Context,
) {


    @JsonClass(generateAdapter = true)
    data class RawCountry(
        val id: String,
        val name: String,
        val alpha2: String,
        val alpha3: String,
    )

    @JsonClass(generateAdapter = true)
    data class RawFile(
        val countries: List<RawCountry>,
    )

    fun execute(): List<Country> {

        val adapter: JsonAdapter<RawFile> = Moshi.Builder().build().adapter(RawFile::class.java)
        /**
         * If the context has no assets or fromJson yields null, the result is an empty list.
         */
        val rf = context.assets?.let { adapter.fromJson(it.readAssetsFile("countries.json")) }
        /**
         * Example: alpha2 "fr" becomes code "FR".
         */
        return rf?.countries?.map {
            Country(
                id = it.id,
                name = it.name,
                code = it.alpha2.uppercase(),
            )
        } ?: emptyList()
    }
}
