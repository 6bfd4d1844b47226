/*
 * Search event carrying an alphabet and a boolean doSearch flag, compared by value.
 */
package app.theme

import com.ldf.gulli.view.domain.model.Alphabet

data class OnAlphabetClicked(
    val alphabet: Alphabet,
    val doSearch: Boolean,
) : SearchEvent
