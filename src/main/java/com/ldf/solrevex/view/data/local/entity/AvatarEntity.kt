/*
 * Holds an avatar's image URL with optional start and end colors.
 */
package com.ldf.solrevex.view.data.local.entity

data class AvatarEntity(
    @JvmField val id: String,
    @JvmField val imageUrl: String,
    @JvmField val startColor: String?,
    @JvmField val endColor: String?,
)
