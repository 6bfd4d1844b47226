package com.ldf.solrevex.view.data.local.entity

/**
 * itemsIds keeps its given order, and a List allows duplicates.
 */
data class AvatarCategoryEntity(
    val id: Int,
    val title: String,
    val itemsIds: List<String>
)
