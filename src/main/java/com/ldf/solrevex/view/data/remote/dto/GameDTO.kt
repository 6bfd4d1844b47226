/*
 * Holds one game item parsed from remote JSON, with snake_case keys mapped by @Json to properties.
 * Only item_type is required; it is passed up to ContentDTO and overridden here. Every other field
 * is nullable and defaults to null, so the JSON may leave it out. pkg and device are vars, so they
 * can be replaced after parsing.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the class named GameDTOJsonAdapter in this package
 * to handle GameDTO.
 */
@JsonClass(generateAdapter = true)
class GameDTO(
    @Json(name = "item_type") override val itemType: String,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "image_4_3") val image43: String? = null,
    @Json(name = "image_1_1") val imageSquared: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
    @Json(name = "package") var pkg: PackageDTO? = null,
    @Json(name = "preroll") val preroll: String? = null,
    @Json(name = "cdn_url") val cdnUrl: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "lastmod") val lastmod: String? = null,
    @Json(name = "expire") val expire: String? = null,
    @Json(name = "orientation") val orientation: String? = null,
    @Json(name = "device") var device: List<String>? = null,
    @Json(name = "sticker") val sticker: String? = null
) : ContentDTO(itemType)
