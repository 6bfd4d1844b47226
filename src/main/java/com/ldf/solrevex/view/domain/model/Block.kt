/*
 * Carries a list of Content items with four string attributes; it is parcelable through
 * kotlinx.parcelize and read from JSON by Moshi.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import com.ldf.gulli.view.domain.model.Content
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Block(
    val type: String,
    val name: String,
    val view: String,
    val linkMore: String,
    val items: List<Content>
) : Parcelable {
    /**
     * The match is exact and case-sensitive, so a capitalised or padded value counts as not
     * default.
     */
    fun isDefault(): Boolean = view == "default"
}
