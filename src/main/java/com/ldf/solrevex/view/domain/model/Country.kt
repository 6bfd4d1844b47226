/*
 * Holds a country's id, name and code; flagUrl is built from code once per instance and is not
 * written by CountryJsonAdapter.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    val id: String,
    val name: String,
    val code: String
) {
    val flagUrl: String = "https://countryflagsapi.com/png/$code"
}
