/*
 * Three string fields, first_name, birthdate and avatar, mapped to JSON through Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProfileBundle(
    val first_name: String,
    val birthdate: String,
    val avatar: String,
)
