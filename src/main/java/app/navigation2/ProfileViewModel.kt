/*
 * Drives a create-or-edit profile form. Field callbacks and events replace an immutable form state
 * by copy, and `init` picks the mode and seeds that state. On save, the form is validated and the
 * choice is tracked. The screen then receives Loading, and the model creates or updates the
 * profile, followed by watch-time and god-mode calls (plus age view on creation) whose successful
 * results are pushed into the session. The outcome goes out on `uiState`. `init` should run before
 * any save or delete, because it sets the mode and profile id those paths read.
 */
package app.navigation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.ChooseLimitTime
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.analytics4.ToggleButton
import app.ext2.getAge as getDateAge
import app.profile3.ProfileSessionManager
import app.result.Result
import app.result.ListResult2 as ListResult
import app.theme.WarningAgreedEvent as DeleteProfileAction
import app.profile3.ProfileEvent
import app.theme.SaveProfileAction
import app.theme.SelectAvatar as SelectAvatarIdAction
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.CreateProfile
import app.usecase.DeleteProfile
import app.usecase.SetAgeView
import app.usecase.SetGodMode
import app.usecase.SetProfileWatchTime
import app.usecase.UpdateProfileUseCase
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.EmptyBirthdateError
import com.ldf.gulli.view.domain.model.EmptyFirstnameError
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.age
import com.ldf.solrevex.view.domain.model.Error as ListError
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileViewModel(
    internal val session: ProfileSessionManager,
    private val bookmarkManager: BookmarkManager,
    private val createProfile: CreateProfile,
    private val setProfileWatchTime: SetProfileWatchTime,
    private val updateProfile: UpdateProfileUseCase,
    private val setProfileGodMode: SetGodMode,
    internal val deleteProfile: DeleteProfile,
    private val setProfileAgeView: SetAgeView,
    private val pianoAnalytics: PianoAnalytics
) : ViewStateViewModel() {

    /**
     * Read only when a save runs, so the values sent are whatever the callbacks last wrote.
     */
    private var formState: EditProfileFormState = EditProfileFormState()
    /**
     * Stays null in create mode; then update answers `Result.Error(-1, NetworkError)` and delete
     * does nothing.
     */
    private var profileId: String? = null
    private var mode: EditProfileMode = EditProfileMode.CREATE_PROFILE

    /**
     * Holds the `Avatar` object for display, while `formState.avatar` keeps only its id for
     * saving.
     */
    private val selectedAvatar = MutableLiveData<Avatar?>()
    val selectedAvatarLiveData: LiveData<Avatar?> = selectedAvatar

    /**
     * With default settings the flow keeps no replay, so Loading, validation errors and results
     * emitted while nothing collects are lost.
     */
    internal val uiStateFlow = MutableSharedFlow<ListResult<Profile?>>()
    val uiState: SharedFlow<ListResult<Profile?>> = uiStateFlow.asSharedFlow()

    /**
     * An existing profile switches to edit mode and copies its data, with Monday's permission as
     * the weekday limit and Saturday's as the weekend one. Otherwise a random avatar is chosen
     * only if none is selected yet, so calling `init` again keeps the earlier pick.
     */
    fun init(profile: Profile?) {
        if (profile != null) {
            mode = EditProfileMode.EDIT_PROFILE
            profileId = profile.id
            formState = formState.copy(
                firstname = profile.firstName,
                birthdate = profile.birthdate,
                avatar = profile.customisation.avatar,
                watchTime = profile.permissions.monday,
                watchTimeWeekend = profile.permissions.saturday,
                godModeEnabled = profile.customisation.godModeEnabled
            )
            selectedAvatar.value = profile.avatarOrPlaceholder
        } else if (selectedAvatar.value == null) {
            session.randomAvatar.let {
                formState = formState.copy(avatar = it.id)
                selectedAvatar.value = it
            }
        }
    }

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            is SelectAvatarIdAction -> {
                // The id is always stored, but the displayed avatar changes only when the id is
                // found in `session.avatars`; an unknown id leaves the old avatar shown while the
                // new id would be saved.
                val avatarId = event.selectedAvatarId
                formState = formState.copy(avatar = avatarId)
                session.avatars.find { it.id == avatarId }?.let {
                    selectedAvatar.value = it
                }
            }

            is SaveProfileAction -> {
                viewModelScope.launch {
                    // An invalid form emits its own Failure inside `isFormValid`, so no Loading or
                    // tracking happens then.
                    if (isFormValid()) {
                        initTrackValidate()
                        uiStateFlow.emit(ListResult.Loading)
                        val ticket = session.ticket ?: ""
                        // The screen gets the saved profile: the updated one, or the first of the
                        // list the server answers a creation with.
                        val result = if (mode == EditProfileMode.EDIT_PROFILE) updateProfile(ticket) else createProfile(ticket)
                        // Any `Result` other than Success or Error is reported as a single
                        // `NetworkError`.
                        uiStateFlow.emit(
                            when (result) {
                                is Result.Success -> ListResult.Success(
                                    if (mode == EditProfileMode.EDIT_PROFILE) result.data as Profile
                                    else (result.data as List<*>).firstOrNull() as Profile?
                                )
                                is Result.Error -> ListResult.Failure(result.errors)
                                else -> ListResult.Failure(listOf(NetworkError))
                            }
                        )
                    }
                }
            }

            is DeleteProfileAction -> {
                // Only a profile opened for editing has an id, so deleting is ignored in create
                // mode.
                profileId?.let {
                    viewModelScope.launch { deleteProfileCoroutine(this@ProfileViewModel, it) }
                }
            }
        }
    }

    /**
     * These callbacks only rewrite the form state; nothing is emitted or validated until save.
     */
    val onFirstnameChange: (String) -> Unit = {
        formState = formState.copy(firstname = it)
    }
    val onBirthdateChange: (String) -> Unit = {
        formState = formState.copy(birthdate = it)
    }
    /**
     * In seconds; -1 means no limit.
     */
    val onWatchTimeChange: (Int) -> Unit = {
        formState = formState.copy(watchTime = it)
    }
    val onWatchTimeWeekendChange: (Int) -> Unit = {
        formState = formState.copy(watchTimeWeekend = it)
    }
    val onGodModeChange: (Boolean) -> Unit = {
        formState = formState.copy(godModeEnabled = it)
    }

    /**
     * Parses the birthdate as dd/MM/yyyy and falls back to 0 when parsing yields null or throws,
     * e.g. a blank birthdate. `SimpleDateFormat` is lenient by default, so "32/01/2010" rolls over
     * to 1 February instead of failing.
     */
    fun getAge(): Int {
        return try {
            SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
                .parse(formState.birthdate)
                ?.getDateAge()
                ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private suspend fun updateProfile(pinCode: String): Result {
        // The returned result comes from this first call, so the screen gets the profile as
        // updated here, not as changed by the follow-up calls.
        val id = profileId ?: return Result.Error(-1, listOf(NetworkError))
        val result = updateProfile.execute(
            pinCode,
            id,
            formState.firstname.trim(),
            formState.birthdate,
            formState.avatar
        )

        // Watch time and god mode are sent only after the main update succeeds, one after the
        // other. Their failures are ignored and do not change the returned result.
        if (result is Result.Success) {
            session.updateProfile(result.data as Profile)
            updateWatchTime(pinCode, id)
            updateGodMode(pinCode, id)
        }

        return result
    }

    private suspend fun createProfile(pinCode: String): Result {
        val result = createProfile.execute(
            pinCode,
            formState.firstname.trim(),
            formState.birthdate,
            formState.avatar
        )
        // `setProfiles` must run before `bookmarkManager` reads `session.profileId`. An empty list
        // skips every follow-up call, and the screen then receives a null profile.
        if (result is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val profiles = result.data as List<Profile>
            session.setProfiles(profiles)
            bookmarkManager.setUserAndProfile(session.profileId, session.ticket ?: "")
            val profile = profiles.firstOrNull()
            if (profile != null) {
                updateWatchTime(pinCode, profile.id)
                updateGodMode(pinCode, profile.id)
                // Age view is set only on creation, and it uses the age of the profile the server
                // returned rather than the form's birthdate.
                updateAgeView(pinCode, profile)
            }
        }
        return result
    }

    /**
     * Sends both limits together; -1 in either means no limit for that part of the week.
     */
    private suspend fun updateWatchTime(pinCode: String, profileId: String) {
        val result = setProfileWatchTime.execute(
            pinCode,
            profileId,
            formState.watchTime,
            formState.watchTimeWeekend
        )
        // A successful answer refreshes the session copy of the profile; a failed one changes
        // nothing.
        if (result is Result.Success) {
            session.updateProfile(result.data as Profile)
        }
    }

    private suspend fun updateGodMode(pinCode: String, profileId: String) {
        val result =
            setProfileGodMode.execute(
                pinCode,
                profileId,
                formState.godModeEnabled
            )
        if (result is Result.Success) {
            session.updateProfile(result.data as Profile)
        }
    }

    private suspend fun updateAgeView(pinCode: String, data: Profile) {
        val result =
            setProfileAgeView.execute(
                pinCode,
                data.id,
                AgeViewBundle(data.age)
            )
        if (result is Result.Success) {
            session.updateProfile(result.data as Profile)
        }
    }

    private suspend fun isFormValid(): Boolean {
        // Both checks run, so an empty firstname and an empty birthdate are reported together. A
        // whitespace-only value counts as blank.
        val errors = mutableListOf<ListError>()
        if (formState.birthdate.isBlank()) {
            errors.add(EmptyBirthdateError)
        }
        if (formState.firstname.isBlank()) {
            errors.add(EmptyFirstnameError)
        }

        return if (errors.isNotEmpty()) {
            uiStateFlow.emit(ListResult.Failure(errors))
            false
        } else {
            true
        }
    }

    private fun initTrackValidate() {

        // Example: watchTime 3600 and watchTimeWeekend -1 give is_limit_time_week true with
        // limit_time_week 3600, and is_limit_time_weekend false with no weekend limit key.
        val hasWatchTime = formState.watchTime != -1
        val hasWatchTimeWeek = formState.watchTimeWeekend != -1

        val customProperties: MutableMap<String, Any> = mutableMapOf(
            "is_limit_time_week" to hasWatchTime,
            "is_limit_time_weekend" to hasWatchTimeWeek
        )

        if (hasWatchTime) {
            customProperties["limit_time_week"] = formState.watchTime
        }

        if (hasWatchTimeWeek) {
            customProperties["limit_time_weekend"] = formState.watchTimeWeekend
        }

        val event = PianoTrackClickEvent(
            eventClick = ClickContext.ACTION,
            click = ChooseLimitTime,
            generalPlacement = ClickArea.BODY,
            detailedPlacement = ToggleButton,
            customProperties = customProperties
        )

        // Tracked before the request is sent, so a save that later fails is still counted.
        pianoAnalytics.trackClickEvent(event)
    }

}
