package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

/**
 * A newsletter the user can subscribe to. SolrevexNewsletter and PartnersNewsletter are the two the
 * app offers; a list read from the API holds plain instances, which equal those objects by id and
 * name.
 */
@JsonClass(generateAdapter = true)
open class Newsletter(
    val id: Int,
    val name: String
) {
    override fun equals(other: Any?): Boolean =
        other is Newsletter && other.id == id && other.name == name

    override fun hashCode(): Int = 31 * id + name.hashCode()

    override fun toString(): String = "Newsletter(id=$id, name=$name)"
}
