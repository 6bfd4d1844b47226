/*
 * Holds one subscription's id, name, origin, status, start and end as plain strings.
 */
package com.ldf.solrevex.view.data.local.entity

data class SubscriptionEntity(
    val id: String,
    val end: String,
    val name: String,
    val origin: String,
    val start: String,
    val status: String
)
