/*
 * Describes a theme read from JSON by a Moshi-generated adapter; no property is nullable or has a
 * default, so each must be present with a non-null value.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val itemType: String,
    @JvmField val pkg: PackageEntity,
    @JvmField val previewWallpaper: String,
    @JvmField val primaryThemeColor: ThemeColorEntity,
    @JvmField val secondaryThemeColor: ThemeColorEntity,
    @JvmField val thumbnail: String,
    @JvmField val themeType: String,
    @JvmField val created: String,
    @JvmField val modified: String,
    @JvmField val copyright: String,
)
