package com.ldf.solrevex.view.data.local.entity

/**
 * Either colour may be null, and nothing here requires both or neither.
 */
data class AvatarEntity(
    val id: String,
    val imageUrl: String,
    val startColor: String?,
    val endColor: String?,
)
