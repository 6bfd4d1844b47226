/*
 * Keeps the list of avatars and the currently selected avatar, and exposes both as read-only state
 * flows. On creation it fetches the avatar list from the profile repository in the background.
 * Each selection event updates the selected avatar at once and then saves it through the
 * repository in a separate coroutine.
 */
package com.ldf.solrevex.view.presentation.ui.avatars

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ldf.gulli.view.domain.model.Avatar
import dagger.hilt.android.lifecycle.HiltViewModel
import event.AvatarSelected
import event.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.ProfileRepository
import session.SessionManager

@HiltViewModel
class AvatarsViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val sessionManager: SessionManager,
    private val dataSource: ProfileRepository
) : BaseViewModel() {
    private val avatars = MutableStateFlow<List<Avatar>>(emptyList())
    val avatarsFlow: StateFlow<List<Avatar>> = avatars.asStateFlow()
    private val selectedAvatar = MutableStateFlow<Avatar?>(null)
    val selectedAvatarFlow: StateFlow<Avatar?> = selectedAvatar.asStateFlow()
    fun onEvent(token: UiEvent) {
        // Only AvatarSelected events are accepted here; any other UiEvent fails the cast with a
        // ClassCastException.
        val (avatar) = token as AvatarSelected
        // The selection is published before the save starts, so observers see the new avatar even
        // while the save is still pending.
        selectedAvatar.value = avatar
        viewModelScope.launch {
            repository.saveAvatar(avatar)
        }
    }

    init {
        viewModelScope.launch {
            avatars.value = repository.fetchAvatars()
        }
    }
}
