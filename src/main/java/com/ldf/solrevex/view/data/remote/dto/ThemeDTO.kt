/*
 * Describes one theme entry as read from JSON through Moshi, mapping snake_case keys to Kotlin
 * properties, with nested package and color objects and plain strings for images and timestamps.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi's generated adapter requires item_type, so a missing or null value fails parsing, while
 * any other key may be absent and then defaults to null.
 */
@JsonClass(generateAdapter = true)
data class ThemeDTO(
    @Json(name = "item_type")
    val itemType: String,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "package")
    val pkg: PackageDTO? = null,
    @Json(name = "preview_wallpaper")
    val previewWallpaper: String? = null,
    @Json(name = "primary_color")
    val primaryColor: ThemeColorDTO? = null,
    @Json(name = "secondary_color")
    val secondaryColor: ThemeColorDTO? = null,
    @Json(name = "thumbnail")
    val thumbnail: String? = null,
    @Json(name = "type")
    val themeType: String? = null,
    @Json(name = "created")
    val created: String? = null,
    @Json(name = "modified")
    val modified: String? = null,
    @Json(name = "copyright")
    val copyright: String? = null
)
