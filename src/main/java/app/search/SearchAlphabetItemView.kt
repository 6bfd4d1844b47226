/*
 * Pairs an alphabet entry with a mutable selected flag, false by default.
 */
package app.search

import com.ldf.gulli.view.domain.model.Alphabet

data class SearchAlphabetItemView(
    val alphabet: Alphabet,
    var isSelected: Boolean = false
)
