/*
 * Address, country, city and phone are required; firstName, lastName and the Int zipcode may be
 * null.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserBundle(
    val firstName: String?,
    val lastName: String?,
    val address: String,
    val zipcode: Int?,
    val country: String,
    val city: String,
    val phone: String
)
