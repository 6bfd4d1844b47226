/*
 * Gathers a profile form and turns submit or update clicks into repository calls. Each call's
 * ApiResult, or a FormError from validation, is emitted on a shared flow. Creating first checks
 * that the first name and birthdate are not blank. It then creates the profile, stores the
 * returned list in the session and reloads bookmarks, and finally pushes watch time, enabled and
 * age settings for one profile chosen from that list. Updating needs pendingProfileId to be set
 * first, and it pushes watch time and enabled only after the main update succeeds. Every follow-up
 * that succeeds writes its returned profile back into the session.
 */
package com.ldf.solrevex.view.presentation.ui.profile.edit

import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.EmptyBirthdateError
import com.ldf.gulli.view.domain.model.EmptyFirstnameError
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.age
import editprofile.EditProfileCallback
import editprofile.ProfileForm
import event.AvatarSelected
import event.EditProfileEvent
import event.SubmitClicked
import event.UiEvent
import event.UpdateClicked
import jh.r_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.ldf.solrevex.view.util.manager.BookmarkManager
import repository.ProfileRepository
import repository.ProfileUpdateRepository
import result.ApiResult
import result.Failure
import result.Success
import session.UserSession
import ui.FormError

class EditProfileViewModel(
    private val session: UserSession,
    private val bookmarkManager: BookmarkManager,
    private val createProfileRepository: ProfileRepository,
    private val watchTimeRepository: ProfileUpdateRepository,
    private val updateProfileRepository: ProfileUpdateRepository,
    private val profileRepository: ProfileRepository,
    private val avatarRepository: ProfileRepository,
    private val ageRatingRepository: ProfileUpdateRepository,
) : BaseViewModel() {
    /**
     * Must be set before UpdateClicked. While it is null, update clicks do nothing, and
     * updateProfile returns Failure(-1, NetworkError).
     */
    var pendingProfileId: String? = null
    var currentStep = 1
    /**
     * The form starts blank, with both watch times at 21600 and enabled set to true, so a create
     * with no edits sends these values in its follow-up calls.
     */
    var form = ProfileForm(
        firstname = "",
        birthdate = "",
        selectedAvatarId = "",
        schoolDayWatchTime = 21600,
        restDayWatchTime = 21600,
        enabled = true,
    )
    private val selectedAvatar = s0_2<Avatar>()
    val avatarSelection = selectedAvatar
    /**
     * It has no replay, so values emitted while nothing is collecting are lost.
     */
    private val uiEvents = MutableSharedFlow<Any>()
    val uiEventFlow = uiEvents.asSharedFlow()

    val firstnameListener = EditProfileCallback(this, 1)
    val birthdateListener = EditProfileCallback(this, 0)
    val avatarListener = EditProfileCallback(this, 3)
    val watchTimeListener = EditProfileCallback(this, 4)
    val ageListener = EditProfileCallback(this, 2)

    fun onEvent(event: UiEvent) {
        // Any UiEvent that is not an EditProfileEvent makes this cast throw. EditProfileEvent
        // types other than the three handled below fall to the empty branch.
        when (val editEvent = event as EditProfileEvent) {
            is AvatarSelected -> {
                // The form keeps the id even when session.wantedAvatars has no avatar with that
                // id. In that case the avatar selection is left unchanged.
                form = form.copy(selectedAvatarId = editEvent.avatarId)
                session.wantedAvatars.find {
                    it.id == editEvent.avatarId
                }?.let {
                    selectedAvatar.l(it)
                }
            }

            is SubmitClicked -> {
                viewModelScope.launch {
                    // Validation runs inside the coroutine because it suspends to emit FormError.
                    // When validation fails, no ApiResult is emitted.
                    if (validate()) {
                        uiEvents.emit(createProfile(session.accessToken))
                    }
                }
            }

            is UpdateClicked -> {
                val profileId = pendingProfileId
                if (profileId != null) {
                    viewModelScope.launch {
                        uiEvents.emit(updateProfile(session.accessToken))
                    }
                }
            }

            else -> {}
        }
    }

    private suspend fun updateProfile(bearer: String): ApiResult {
        val id = pendingProfileId ?: return Failure(-1, listOf(NetworkError))
        val result = updateProfileRepository.updateProfile(
            bearer,
            id,
            form.firstname.trim(),
            form.birthdate,
            form.selectedAvatarId,
        )
        // The follow-ups run only after a Success, watch time first and then enabled. Their
        // results are not returned, so the emitted value is always the result of the main update.
        if (result is Success) {
            session.updateProfile(result.data as Profile, false)
            updateWatchTime(bearer, id)
            updateEnabled(bearer, id)
        }
        return result
    }

    // Creates the profile, then applies the form's remaining settings to it.
    private suspend fun createProfile(bearer: String): ApiResult {
        val res = createProfileRepository.createProfile(
            bearer,
            form.firstname.trim(),
            form.birthdate,
            form.selectedAvatarId,
        )
        if (res !is Success) {
            return res
        }
        // Create returns a list of profiles, whereas the update calls return a single Profile.
        @Suppress("UNCHECKED_CAST")
        val profiles = res.data as List<Profile>
        session.setProfiles(profiles)
        bookmarkManager.loadBookmarks(session.accessToken, session.currentProfileId() ?: "")
        // If this yields null, the follow-ups are skipped and the successful create result is
        // still returned.
        val profile = r_2.j2(profiles) as Profile? ?: return res
        updateWatchTime(bearer, profile.id)
        updateEnabled(bearer, profile.id)
        // Only the create path sets the age view; updateProfile never calls it.
        updateAgeView(bearer, profile)
        return res
    }

    /**
     * Both checks always run, so a form with both fields blank (or whitespace only, such as "  ")
     * gets one FormError holding two errors, birthdate first.
     */
    private suspend fun validate(): Boolean {
        val errors = mutableListOf<Any>()
        if (form.birthdate.isBlank()) errors += EmptyBirthdateError
        if (form.firstname.isBlank()) errors += EmptyFirstnameError
        return if (errors.isNotEmpty()) {
            uiEvents.emit(FormError(errors))
            false
        } else true
    }

    suspend fun updateAgeView(bearer: String, profile: Profile) {
        // The age sent is read from the profile passed in, which on create is the one picked from
        // the create response, not from the form.
        val result = ageRatingRepository.updateAgeView(bearer, profile.id, AgeViewBundle(profile.age))
        if (result is Success) {
            session.updateProfile(result.data as Profile, false)
        }
    }

    suspend fun updateEnabled(bearer: String, profileId: String) {
        // Sends form.enabled as it currently is, which defaults to true.
        val result = profileRepository.updateEnabled(bearer, profileId, form.enabled)
        if (result is Success) {
            session.updateProfile(result.data as Profile, false)
        }
    }

    /**
     * Like the other two helpers, a non-Success result leaves the session untouched and is neither
     * emitted nor returned.
     */
    suspend fun updateWatchTime(bearer: String, profileId: String) {
        val result = watchTimeRepository.updateWatchTime(
            bearer,
            profileId,
            form.schoolDayWatchTime,
            form.restDayWatchTime,
        )
        if (result is Success) {
            session.updateProfile(result.data as Profile, false)
        }
    }
}
