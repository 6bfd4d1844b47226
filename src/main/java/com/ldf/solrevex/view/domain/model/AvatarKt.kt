/*
 * Flattens the categories into one new list of their avatars, in category order and then item
 * order; an empty input gives an empty list.
 */
@file:JvmName("AvatarKt")

package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.model.Avatar

fun List<AvatarCategory>.allAvatars() : List<Avatar> {
    val allAvatars = mutableListOf<Avatar>()
    this.forEach { category -> allAvatars.addAll(category.items) }
    return allAvatars
}
