/*
 * Three non-null strings, current, first and second, mapped to JSON by Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePasswordBundle(
    val current: String,
    val first: String,
    val second: String
)
