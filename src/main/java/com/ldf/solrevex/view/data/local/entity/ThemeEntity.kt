package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * No property has a default, so every key must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class ThemeEntity(
    val id: String,
    val name: String,
    val itemType: String,
    val pkg: PackageEntity,
    val previewWallpaper: String,
    val primaryThemeColor: ThemeColorEntity,
    val secondaryThemeColor: ThemeColorEntity,
    val thumbnail: String,
    val themeType: String,
    val created: String,
    val modified: String,
    val copyright: String,
)
