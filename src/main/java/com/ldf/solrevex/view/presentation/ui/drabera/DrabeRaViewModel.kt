/*
 * Handles age-selection events. It unpacks the selected profile, the profile type and the
 * availability flag, then saves them through the profile repository in a background coroutine.
 */
package com.ldf.solrevex.view.presentation.ui.drabera

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.AgeSelected
import event.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repository.PreferencesStore
import repository.ProfileRepository
import session.SessionManager

@HiltViewModel
class DrabeRaViewModel @Inject constructor(
	private val sessionManager: SessionManager,
	private val repository: ProfileRepository,
	private val store: PreferencesStore
) : BaseViewModel() {
	private val eventFlow = MutableSharedFlow<Unit>()
	val events: SharedFlow<Unit> = eventFlow.asSharedFlow()

	fun onEvent(token: UiEvent) {
		// The fields are unpacked by position from AgeSelected. The save call below takes the flag
		// before the profile type, so that argument order has to be kept.
		val (profile, profileType, isAllAvail) = token as AgeSelected
		viewModelScope.launch {
			repository.saveAgeSelection(profile, isAllAvail, profileType)
		}
	}
}
