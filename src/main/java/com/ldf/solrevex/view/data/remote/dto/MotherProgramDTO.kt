/*
 * Seven optional string fields bound to JSON keys by @Json; each defaults to null, so an empty
 * JSON object yields an all-null instance.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MotherProgramDTO(
  @Json(name = "id")
  val id: String? = null,

  @Json(name = "name")
  val name: String? = null,

  @Json(name = "image_2_3")
  val image23: String? = null,

  @Json(name = "image_1_1")
  val imageSquared: String? = null,

  @Json(name = "start_color")
  val startColor: String? = null,

  @Json(name = "end_color")
  val endColor: String? = null,

  @Json(name = "sticker")
  val sticker: String? = null,
  )
