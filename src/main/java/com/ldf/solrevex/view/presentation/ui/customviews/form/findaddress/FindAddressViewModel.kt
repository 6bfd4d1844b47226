/*
 * Searches addresses as the user types and publishes the latest successful result list as a state
 * flow. The search handler cancels any running search before it launches a new one. Only the
 * newest query can then replace the list.
 */
package com.ldf.solrevex.view.presentation.ui.customviews.form.findaddress

import app.repository.AddressRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ldf.solrevex.view.domain.model.Address
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Success

@HiltViewModel
class FindAddressViewModel @Inject constructor(
	private val addressRepository: AddressRepository
) : ViewModel() {
	private val addresses = MutableStateFlow<List<Address>>(emptyList())
	val addressesFlow: StateFlow<List<Address>> = addresses.asStateFlow()
	/**
	 * The lambda reads searchJob only when it is called, by which point the field below has been
	 * initialised.
	 */
	val searchHandler: (String) -> Unit = { query ->
		searchJob?.cancel()
		searchJob = viewModelScope.launch {
			searchAddresses(query)
		}
	}
	private var searchJob: Job? = null
	suspend fun searchAddresses(query: String) {
		// Queries shorter than three characters are not searched
		if (query.length < 3) return
		// Failed or non-Success results leave the previously published list unchanged, as do
		// queries that are too short.
		when (val result = addressRepository.searchAddresses(query)) {
			is Success -> addresses.emit(result.data)
			else -> Unit
		}
	}
}
