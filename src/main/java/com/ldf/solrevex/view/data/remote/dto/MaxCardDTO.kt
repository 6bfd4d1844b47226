/*
 * A card item whose JSON keys are bound by @Json: item_type is required, and call2action is read
 * into cta.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MaxCardDTO(
  @Json(name = "item_type")
  override val itemType: String,
  @Json(name = "image")
  val image: String? = null,
  @Json(name = "description")
  val description: String? = null,
  @Json(name = "call2action")
  val cta: String? = null,
  ) : ContentDTO(itemType)
