package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * An adapter is generated for this class at build time; all four fields are required.
 */
@JsonClass(generateAdapter = true)
data class ThemeColorEntity(
    val id: String,
    val mainColor: String,
    val startColor: String,
    val endColor: String
)
