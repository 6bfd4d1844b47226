/*
 * Holds four color strings keyed by id; it is marked for a Moshi adapter, and @JvmField exposes
 * each property as a public field.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeColorEntity(
    @JvmField val id: String,
    @JvmField val mainColor: String,
    @JvmField val startColor: String,
    @JvmField val endColor: String
)
