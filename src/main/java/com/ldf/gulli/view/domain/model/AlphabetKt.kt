@file:JvmName("AlphabetKt")

package com.ldf.gulli.view.domain.model

import app.search.SearchAlphabetItem

/**
 * Wraps this alphabet in a search item that carries the caller's selection state.
 */
fun Alphabet.toItemView(isSelected: Boolean) = SearchAlphabetItem(
    alphabet = this,
    isSelected = isSelected
)
