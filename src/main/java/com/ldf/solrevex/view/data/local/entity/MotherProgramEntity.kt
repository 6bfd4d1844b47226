package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.ContentType

/**
 * Every field is non-null, so each must be supplied when constructed.
 */
data class MotherProgramEntity(
    val id: String,
    val type: ContentType,
    val name: String,
    val image: String,
    val startColor: String,
    val endColor: String,
    val sticker: String,
)
