/*
 * Holds required theme and theme_color strings for Moshi JSON mapping.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeBundle(
    val theme: String, val theme_color: String
)
