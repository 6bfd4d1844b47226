/*
 * Immutable pair of a numeric newsletter id and its name.
 */
package com.ldf.solrevex.view.data.local.entity

data class NewsletterEntity(
    val id: Int,
    val name: String
)
