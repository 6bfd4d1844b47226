/*
 * JSON model pairing the full theme list with the classic theme colors.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Themes(
    val themes: List<Theme>,
    val classicThemeColors: List<ThemeColor>
)
