/*
 * Five optional string fields bound to JSON keys by @Json; as a data class it gets value-based
 * equals, hashCode, copy and toString.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageDTO(
  @Json(name = "filename")
  val filename: String? = null,

  @Json(name = "original_filename")
  val originalFilename: String? = null,

  @Json(name = "filepath")
  val filepath: String? = null,

  @Json(name = "mime_type")
  val mimeType: String? = null,

  @Json(name = "cdn_host")
  val cdnHost: String? = null,
  )
