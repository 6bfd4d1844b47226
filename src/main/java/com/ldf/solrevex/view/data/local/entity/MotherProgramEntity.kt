/*
 * Immutable display data for one mother program; @JvmField exposes each property to Java as a
 * public field.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.ContentType

data class MotherProgramEntity(
    @JvmField val id: String,
    @JvmField val type: ContentType,
    @JvmField val name: String,
    @JvmField val image: String,
    @JvmField val startColor: String,
    @JvmField val endColor: String,
    @JvmField val sticker: String,
)
