/*
 * Describes a teaser content item read from JSON. item_type is required and is passed up to
 * ContentDTO. The name, description, dates, links, images, age range and colors are optional and
 * default to null. TeaserDTOJsonAdapter rejects objects where item_type is missing or null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TeaserDTO(
    @Json(name = "item_type")
    override val itemType: String,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "publication_date_start")
    val publicationDateStart: String? = null,
    @Json(name = "publication_date_end")
    val publicationDateEnd: String? = null,
    @Json(name = "action_link")
    val actionLink: String? = null,
    @Json(name = "action_link_11plus")
    val actionLink11plus: String? = null,
    @Json(name = "image_slideshow")
    val imageSlideshow: String? = null,
    @Json(name = "image_1_1")
    val imageSquared: String? = null,
    @Json(name = "tranche_age")
    val ageRange: List<String>? = null,
    @Json(name = "start_color")
    val startColor: String? = null,
    @Json(name = "end_color")
    val endColor: String? = null
) : ContentDTO(itemType)
