/*
 * Holds the signed-in user and the selected profile and derives from them the age view, avatar and
 * theme that the rest of the app reads. The user lives in a LiveData, while changes for the UI go
 * out as event objects on one StateFlow, exposed as updateEvent. Profiles are chosen through
 * setProfiles, switchToPendingProfile or updateProfile, each of which keeps currentProfileId,
 * tmpAgeView, tousModeEnabled and the static globalAgeView in step and reports the age to
 * batchManager. clear resets this state on logout.
 */
package app.profile3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.AppConfig
import app.billing.BatchManager
import app.billing.ConsentManager
import app.billing.ThemeManager
import app.search.SearchViewModel
import app.usecase.GetProfileUseCase
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.ageView
import com.ldf.solrevex.view.domain.model.godModeEnabled
import com.ldf.solrevex.view.domain.model.placeholderAvatar
import com.ldf.solrevex.view.domain.model.tousModeEnabled
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class ProfileSessionManager(
    val didomiManager: ConsentManager,
    private val getProfile: GetProfileUseCase,
    private val themeManager: ThemeManager,
    private val batchManager: BatchManager,
) {

    companion object {
        /**
         * Static copy of the current age view tag, rewritten by setTmpAgeView, updateProfile and
         * selectProfile; clear leaves it as it is.
         */
        var globalAgeView: String = ""
            private set
    }

    private val userState = MutableLiveData<User?>(null)
    val user: LiveData<User?> = userState
    /**
     * Same LiveData as user, under a second name.
     */
    val userLiveData: LiveData<User?> = userState
    /**
     * Carries EmptyProfileState, AgeViewEvent, ProfileUpdatedEvent, ExclusionsEvent and
     * ThemeSelection values, starting from EmptyProfileState.INSTANCE.
     */
    private val subscriptionCountFlow = MutableStateFlow<Any?>(EmptyProfileState.INSTANCE)
    var pendingProfile: Profile? = null

    var showNotificationPermissionRequest = true

    val updateEvent: StateFlow<Any?> = subscriptionCountFlow.asStateFlow()
    var currentProfileId: String = ""
    private var lastRefreshTime = -1L

    suspend fun refreshCurrentProfile(force: Boolean = false) {
        // Calls closer than 10 000 ms apart are skipped unless forced: a last refresh at 1 000 and
        // a call at 9 000 gives 8 000 and returns. The initial -1 makes the first call pass.
        if (force.not() && System.currentTimeMillis() - lastRefreshTime <= 10_000) return

        val ticket = this.ticket ?: run {
            // The time is stamped even with no ticket, so a logged-out caller is throttled too.
            lastRefreshTime = System.currentTimeMillis()
            return
        }
        val profileId = currentProfileId

        val profile = getProfile.execute(ticket, profileId)
        if (profile is Result.Success) {
            // The profile is applied on the main thread, since updateProfile writes the LiveData
            // value.
            withContext(Dispatchers.Main) {
                updateProfile(profile.data as Profile)
            }
        }
        lastRefreshTime = System.currentTimeMillis()
    }

    var tmpAgeView: AgeView? = null
        private set

    val profileId: String
        get() = currentProfile?.id ?: currentAgeView.discoverProfileId

    private var tousModeEnabled = false

    val isTousModeEnabled: Boolean
        get() = tousModeEnabled

    val userId: String?
        get() = userState.value?.id

    val ticket: String?
        get() = user.value?.ticket

    val hasProfile: Boolean
        get() {
            // A null user or a null profile list counts as having no profile.
            return user.value?.profiles?.isEmpty()?.not() ?: false
        }

    val isPremium: Boolean
        get() {
            return !user.value?.subscriptions.isNullOrEmpty()
        }

    fun getAgeView(profile: Profile?, currentProfile: Boolean = true): AgeView {
        // A temporary age view wins only for the current profile; otherwise the profile's own age
        // view is used, then THREE.
        return (if (currentProfile) {
            tmpAgeView
        } else null) ?: profile?.ageView ?: AgeView.THREE
    }

    val currentAgeView: AgeView
        get() = getAgeView(currentProfile)

    private fun getCurrentAgeViewTag(): String {
        // In tous mode the tag comes from AppConfig rather than from the age view.
        return if (tousModeEnabled) AppConfig.config.ageView.tous
        else getAgeView(currentProfile).tag
    }

    // falls back to the age view's avatar when no profile is selected
    val currentAvatar: Avatar
        get() {
            val profile = currentProfile
            return profile?.avatar ?: currentAgeView.avatarModel
        }

    val currentProfile: Profile?
        get() {
            // Reads through profiles, so each call also refreshes every profile's isCurrentProfile
            // flag and avatar.
            val currentProfile = profiles.firstOrNull { it.id == currentProfileId }

            currentProfile?.let { profile ->
                profile.avatar = avatars.firstOrNull {
                    it.id == profile.customisation?.avatar
                } ?: profile.placeholderAvatar
            }

            return currentProfile
        }

    val profiles: List<Profile>
        get() {
            val allProfiles = user.value?.profiles ?: return emptyList()
            // apply changes the stored Profile objects in place; every read rewrites
            // isCurrentProfile and the avatar looked up from avatars, with placeholderAvatar as
            // the fallback.
            return allProfiles.map { profile ->
                profile.apply {
                    isCurrentProfile = profile.id == currentProfileId
                    avatar = avatars.firstOrNull { it.id == profile.customisation.avatar }
                        ?: profile.placeholderAvatar
                }
            }
        }

    val profilesSelectedFirst: List<Profile>
        get() = buildList {
            // return current profile first
            currentProfile?.let {
                add(it)
            }

            // return all other profiles
            profiles.filter { it.isCurrentProfile.not() }.forEach {
                add(it)
            }
        }

    fun deleteProfile(deletedId: String) {
        if (currentProfileId == deletedId) {
            // Clearing the id makes currentProfile null, so the age view then comes from
            // tmpAgeView or THREE.
            currentProfileId = ""
        }
        // With no user the value stays null; otherwise the profile list is rebuilt without the
        // deleted id.
        userState.value = userState.value?.copy(
            profiles = profiles.mapNotNull {
                when {
                    it.id == deletedId -> {
                        null
                    }
                    else -> it
                }
            }
        )
    }

    val avatars: MutableList<Avatar> = ArrayList()
    val randomAvatar: Avatar
        get() = avatars.toMutableList().also { it.shuffle() }.first()

    val shouldConsentBeCollected: Boolean
        get() = didomiManager.shouldConsentBeCollected()

    val is36Profile: Boolean
        get() = currentAgeView.age < 6 && tousModeEnabled.not()

    val isLoggedIn: Boolean
        get() = userState.value != null

    suspend fun setUser(user: User?) {
        // The old subscription count is read before the user is replaced; null against null also
        // counts as unchanged.
        val previousCount = userState.value?.subscriptions?.size
        withContext(Dispatchers.Main) {
            userState.value = user
        }
        if (previousCount == user?.subscriptions?.size) {
            // no need to update the ui
            return
        }
        subscriptionCountFlow.emit(EmptyProfileState.INSTANCE)
    }

    suspend fun setProfiles(profiles: List<Profile>) {
        // Sets the LiveData value directly, so the caller must already be on the main thread.
        userState.value = userState.value?.copy(profiles = profiles)
        // select the only one profile
        if (profiles.size == 1) {
            selectProfile(profiles.single())
        }
    }

    suspend fun setTmpAgeView(ageView: AgeView, isTousModeEnabled: Boolean = false) {
        // Must be set before getCurrentAgeViewTag, which reads it.
        tousModeEnabled = isTousModeEnabled
        tmpAgeView = ageView
        // Tells listeners whether this age view was picked before any profile was selected.
        val firstProfile = currentProfile == null
        subscriptionCountFlow.emit(AgeViewEvent(ageView, firstProfile))

        globalAgeView = getCurrentAgeViewTag()

        val attribute = BatchManager.Attribute.Age(ageView.age)
        batchManager.trackAttribute(attribute)

    }

    suspend fun updateProfile(profile: Profile, notify: Boolean = false) {
        // All the change flags are computed before the list is replaced, because currentProfile
        // would afterwards return the new profile itself; with no current profile, tous and god
        // mode count as changed.
        val hasAgeViewChanged = profile.ageView != currentProfile?.ageView
        val hasTousModeChanged = if (currentProfile == null) {
            true
        } else {
            profile.tousModeEnabled != currentProfile?.tousModeEnabled
        }

        val hasGodModeChanged = if (currentProfile == null) {
            true
        } else {
            profile.godModeEnabled != currentProfile?.godModeEnabled
        }

        val hasExclusionChanged = profile.customisation.excluded != currentProfile?.customisation?.excluded
        val hasThemeChanged = profile.customisation.theme != currentProfile?.customisation?.theme
        val hasThemeColorChanged = profile.customisation.themeColor != currentProfile?.customisation?.themeColor

        userState.value = userState.value?.copy(
            profiles = profiles.map { savedProfile ->
                when {
                    // Only an existing id is replaced; a profile not in the list is not added.
                    savedProfile.id == profile.id -> profile
                    else -> savedProfile
                }
            }
        )

        // maybe this profile is currently selected
        if (profile.id == currentProfileId) {
            currentProfile?.let { selectedProfile ->
                subscriptionCountFlow.emit(ProfileUpdatedEvent(selectedProfile))
                // Age view, tous mode and the global tag are resynced from the stored profile when
                // asked to or when one of those settings differs.
                if (notify || hasAgeViewChanged || hasTousModeChanged || hasGodModeChanged) {
                    tousModeEnabled = currentProfile?.tousModeEnabled ?: false
                    tmpAgeView = currentProfile?.ageView
                    subscriptionCountFlow.emit(AgeViewEvent(selectedProfile.ageView))
                    globalAgeView = getCurrentAgeViewTag()
                }

                // update exclusions outside
                if (hasExclusionChanged) {
                    subscriptionCountFlow.emit(ExclusionsEvent(selectedProfile.customisation.excluded))
                }

                // update theme
                themeManager.setCurrentTheme(selectedProfile)
                if (hasThemeChanged ||hasThemeColorChanged){

                    subscriptionCountFlow.emit(ThemeSelection(
                        themeManager.currentProfileTheme,
                        themeManager.secondaryThemeColor
                        ))
                }
            }
        }

        // track the selected age
        val attribute = BatchManager.Attribute.Age(profile.ageView.age)
        batchManager.trackAttribute(attribute)
    }

    suspend fun clear() {
        // The user is dropped first, so every derived getter falls back to its empty or default
        // value; the theme is reset with no profile.
        userState.value = null
        currentProfileId = ""
        tousModeEnabled = false
        tmpAgeView = null
        themeManager.setCurrentTheme()
        SearchViewModel.cachedAlphabet = null
        batchManager.logout()
    }

    private suspend fun selectProfile(profile: Profile) {
        // The id is set first because getCurrentAgeViewTag reads currentProfile through it.
        currentProfileId = profile.id
        tmpAgeView = profile.ageView
        tousModeEnabled = profile.tousModeEnabled
        themeManager.setCurrentTheme(profile)
        globalAgeView = getCurrentAgeViewTag()
        // The cached alphabet is dropped, as in clear, whenever the profile changes.
        SearchViewModel.cachedAlphabet = null

        val ageAttribute = BatchManager.Attribute.Age(profile.ageView.age)
        batchManager.trackAttribute(ageAttribute)

        val idAttribute = BatchManager.Attribute.ProfileId(currentProfileId)
        // Tracks the profile id after the age, from the id assigned above.
        batchManager.trackAttribute(idAttribute)
    }

    suspend fun switchToPendingProfile() {
        // Does nothing when no profile is pending; the pending profile is cleared only after it
        // has been selected.
        pendingProfile?.let {
            selectProfile(it)
            pendingProfile = null
        }
    }
}
