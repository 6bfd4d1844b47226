/*
 * Holds a titled group of avatars that Moshi reads from JSON; BLANK wraps a given list in a
 * category with id -1 and no title text.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Avatar

@JsonClass(generateAdapter = true)
data class AvatarCategory(
    val id: Int,
    val title: String,
    val items: List<Avatar>
) {
    companion object {
        fun BLANK(items: List<Avatar>) = AvatarCategory(id = -1, title = "", items = items)
    }
}
