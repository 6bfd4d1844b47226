/*
 * Three non-null strings, firstName, birthdate and avatar, mapped to JSON by Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileBundle(
    val firstName: String,
    val birthdate: String,
    val avatar: String
)
