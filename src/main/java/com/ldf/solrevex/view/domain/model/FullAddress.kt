/*
 * A postal address of three required strings, marked for Moshi JSON support.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullAddress(
    val address: String,
    val zipcode: String,
    val city: String,
)
