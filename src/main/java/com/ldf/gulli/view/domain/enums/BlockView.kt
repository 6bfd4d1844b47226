/*
 * Pairs each of the three block views with the string value that identifies it.
 */
package com.ldf.gulli.view.domain.enums

enum class BlockView(val value: String) {
    BOOKMARK("favoris"),
    WATCHED("repriselecture"),
    DEFAULT("default")
}
