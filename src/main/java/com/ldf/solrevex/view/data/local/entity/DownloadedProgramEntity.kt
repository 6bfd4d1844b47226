/*
 * Holds one downloaded program's stored data, read and written as JSON through its Moshi adapter.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.DownloadType
import com.squareup.moshi.JsonClass

/**
 * Only the two colors are nullable and have defaults, so they alone may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DownloadedProgramEntity(
    @JvmField val id: String,
    @JvmField val profileIds: List<String>,
    @JvmField val type: DownloadType,
    @JvmField val name: String,
    @JvmField val subtitle: String,
    @JvmField val image: String,
    @JvmField val startColor: String? = null,
    @JvmField val endColor: String? = null,
    @JvmField val svodOnly: String,
    @JvmField val sticker: String,
)
