/*
 * Fetches the alphabet for a profile and language through the search API and turns each returned
 * name/value pair into an Alphabet, keeping the order the API gives.
 */
package app.repository

import com.ldf.gulli.view.domain.model.Alphabet

class AlphabetListFetcher(
    private val repository: SearchRepository,
    private val profileId: String,
    private val languageCode: String,
) {

    suspend operator fun invoke(): List<Alphabet> {
        val letters = repository.searchApi.getAlphabet(
            profileId,
            languageCode
        )
        // A letter whose value is empty is still listed but marked disabled.
        return letters.map { (categoryName, categoryValue) ->
            Alphabet(
                key = categoryName,
                value = categoryValue,
                isEnabled = categoryValue.isNotEmpty()
            )
        }
    }

}
