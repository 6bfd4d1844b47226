/*
 * Holds customisation settings that Moshi reads and writes as JSON through the matching adapter.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter= true)
data class CustomisationEntity(
    val avatar: String,
    val godMode: Int,
    val ageView: String,
    val excluded: List<String>,
    val included: List<String>,
    val tousMode: Int,
    val theme: String,
    val themeColor: String
) {
    companion object {
        /**
         * Default value: blank strings, zero modes, empty lists and a stock theme and color.
         */
        val EMPTY = CustomisationEntity("", 0, "", emptyList(), emptyList(), 0, "classic_default", "classic_color_green")
    }
}
