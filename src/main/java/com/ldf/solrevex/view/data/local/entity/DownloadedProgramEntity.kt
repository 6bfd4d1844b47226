package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonClass

/**
 * Only startColor and endColor have defaults, so only those two keys may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DownloadedProgramEntity(
    val id: String,
    val profileIds: List<String>,
    val type: DownloadType,
    val name: String,
    val subtitle: String,
    val image: String,
    val startColor: String? = null,
    val endColor: String? = null,
    val svodOnly: String,
    val sticker: String,
)
