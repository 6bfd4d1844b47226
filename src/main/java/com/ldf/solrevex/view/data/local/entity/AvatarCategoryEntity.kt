/*
 * Holds a category's id, title and the ids of its items.
 */
package com.ldf.solrevex.view.data.local.entity

data class AvatarCategoryEntity(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val itemsIds: List<String>
)
