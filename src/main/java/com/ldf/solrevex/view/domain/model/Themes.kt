package com.ldf.solrevex.view.domain.model

import app.stream.sink.JsonClass

/**
 * Moshi finds the matching adapter by the name ThemesJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Themes(
    val themes: List<Theme>,
    val classicThemeColors: List<ThemeColor>
)
