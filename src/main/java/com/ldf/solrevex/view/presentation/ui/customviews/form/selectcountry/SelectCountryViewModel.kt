/*
 * Loads the full country list once from the bundled countries.json asset, parsing it with Moshi
 * into Country objects, and publishes it as a state flow. A filter handler then emits the
 * countries whose names contain the query. Each filter runs against the complete list, not the
 * last filtered one.
 */
package com.ldf.solrevex.view.presentation.ui.customviews.form.selectcountry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.solrevex.view.domain.usecase.GetAllCountriesUseCase.RawFile
import com.squareup.moshi.Moshi
import context.ContextHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCountryViewModel @Inject constructor(contextHolder: ContextHolder) : ViewModel() {
	private val countriesState = MutableStateFlow<List<Country>>(emptyList())
	val countriesFlow: StateFlow<List<Country>> = countriesState.asStateFlow()

	val countries: List<Country>

	init {
		// Parsing runs synchronously in the init block. Each raw entry keeps its name and dial
		// code, and its code is uppercased, so "fr" becomes "FR".
		countries = run {
			val moshi = Moshi.Builder().build()
			val adapter = moshi.adapter(RawFile::class.java)
			// If assets is null or fromJson returns null, wrapperList is null and the resulting
			// list is empty.
			val wrapperList = contextHolder.context.assets?.let { assets ->
				val content = assets.open("countries.json").bufferedReader().use { reader ->
					reader.readText()
				}
				adapter.fromJson(content)
			}
			val countryList = mutableListOf<Country>()
			wrapperList?.countries?.let { rawCountries ->
				rawCountries.forEach { raw ->
					countryList.add(Country(raw.name, raw.dialCode, raw.code.uppercase()))
				}
			}
			countryList.toList()
		}

		viewModelScope.launch {
			countriesState.emit(countries)
		}
	}

	private var loadJob: Job? = null

	/**
	 * Matching ignores case and checks for a substring, so "fr" matches both "France" and "South
	 * Africa". An empty query matches every country. Cancelling the previous job keeps an older
	 * filter from emitting after a newer one.
	 */
	val countryHandler: (String) -> Unit = { query ->
		loadJob?.cancel()
		loadJob = viewModelScope.launch {
			countriesState.emit(countries.filter { it.name.contains(query, ignoreCase = true) })
		}
	}
}
