/*
 * Wraps an Alphabet and its selection state as a search list item.
 */
@file:JvmName("AlphabetKt")

package com.ldf.gulli.view.domain.model

import app.search.SearchAlphabetItemView

fun Alphabet.toItemView(isSelected: Boolean) = SearchAlphabetItemView(
    alphabet = this,
    isSelected = isSelected
)
