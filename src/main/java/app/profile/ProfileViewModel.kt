/*
 * Builds the profile screen's item list and decides which profile tutorial dialog to show. Three
 * coroutines are launched in viewModelScope at construction. emitState filters the current
 * bookmark and download snapshots by the profile's exclusions, hands them to HomeItemProvider and
 * publishes the result on uiState. onResume marks the bottom-nav profile tutorial as shown, bumps
 * the launch counter, then sets tutorialState to at most one pending tutorial. onDialogDismissed
 * records the dismissed screen and returns tutorialState to NONE.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.viewholder.ContentViewModel
import app.blocks.TypedItem
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.filterExcluded
import com.ldf.gulli.view.domain.model.filterExcluded
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import com.ldf.solrevex.view.util.manager.BookmarkManager
import app.feed.HomeItemProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.albevel.ProfileLaunchCounter
import app.profile3.ProfileSessionManager
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ResetProfileLaunchCount
import tutorial.usecase.ShouldShowProfileChangeAvatarTutorial
import tutorial.usecase.ShouldShowProfileChangeProfileTutorial
import tutorial.usecase.ShouldShowProfileParentSpaceTutorial
import tutorial.usecase.ShouldShowProfileThemeCustomizationTutorial
import app.usecase.GetDownloadedProgramsUseCase

class ProfileViewModel(
    internal val session: ProfileSessionManager,
    internal val bookmarkManager: BookmarkManager,
    private val factory: HomeItemProvider,
    internal val getDownloadedPrograms: GetDownloadedProgramsUseCase,

    private val shouldShowParentSpaceTutorialUseCase: ShouldShowProfileParentSpaceTutorial,
    private val shouldShowChangeAvatarTutorialUseCase: ShouldShowProfileChangeAvatarTutorial,
    private val shouldShowChangeProfileTutorialUseCase: ShouldShowProfileChangeProfileTutorial,
    private val shouldShowThemeCustomizationTutorialUseCase: ShouldShowProfileThemeCustomizationTutorial,

    private val setTutorialShownUseCase: MarkTutorialScreenShown,
    private val disableThemeCustomizationTutorialUseCase: ResetProfileLaunchCount,
    private val incrementProfileAlbeVelUseCase: ProfileLaunchCounter,
) : ContentViewModel() {

    /**
     * Seeded once with the session's profile at construction time; it reflects later profile
     * changes only when something assigns it a new value.
     */
    internal val currentProfileLiveDataSource = MutableLiveData(session.currentProfile)
    val currentProfileLiveData: LiveData<Profile?> = currentProfileLiveDataSource

    /**
     * Starts as an empty list so collectors get a value before the first emitState; as a StateFlow
     * it drops an emission equal to the current list.
     */
    private val uiStateFlow = MutableStateFlow(emptyList<TypedItem>())
    val uiState: StateFlow<List<TypedItem>> = uiStateFlow.asStateFlow()

    private val tutorialStateFlow = MutableStateFlow(BinderStubBase.NONE)
    val tutorialState: StateFlow<BinderStubBase> = tutorialStateFlow

    /**
     * Last known downloads and bookmarks that emitState reads; both start empty, so an emit before
     * any data arrives builds items from empty lists.
     */
    internal var currentDownloads: List<DownloadedProgram> = emptyList()
    internal var currentBookmarks: List<Program> = emptyList()
    internal var bookmarkUpdateJob: Job? = null

    init {
        // Bookmarks are debounced, downloads apply at once, and profile events re-emit the state
        // (see ViewModelFlowCollector).
        viewModelScope.launch { collectBookmarks() }
        viewModelScope.launch { collectDownloads() }
        viewModelScope.launch { collectProfileEvents() }
    }

    internal suspend fun emitState() {
        val profile = session.currentProfile
        // A null profile or missing customisation yields an empty exclusion list, so both lists
        // reach the filter with nothing to exclude.
        val excluded = profile?.customisation?.excluded ?: emptyList()

        val result = factory.getItemViews(
            currentBookmarks.filterExcluded(excluded),
            currentDownloads.filterExcluded(excluded)
        )
        uiStateFlow.emit(result)
    }

    /**
     * Records the dismissed screen through the use case, then resets tutorialState so it no longer
     * names a pending tutorial.
     */
    fun onDialogDismissed(tutorialScreen: TutorialScreen) {
            setTutorialShownUseCase.execute(tutorialScreen)
            tutorialStateFlow.value = BinderStubBase.NONE
    }

    fun onResume() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_PROFILE)
        // The counter is incremented before the checks below, so any check that reads it sees this
        // launch already counted.
        incrementProfileAlbeVelUseCase.execute()

        // Branches are tried in order and the first true one wins, so at most one tutorial is set
        // per resume. For example, theme customization outranks change avatar when both apply. If
        // none is true, tutorialState keeps its previous value.
        when {
            shouldShowThemeCustomizationTutorialUseCase.execute() -> {
                tutorialStateFlow.value = BinderStubBase.THEME_CUSTOMIZATION
            }
            shouldShowChangeAvatarTutorialUseCase.execute() -> {
                tutorialStateFlow.value = BinderStubBase.CHANGE_AVATAR
            }
            shouldShowParentSpaceTutorialUseCase.execute() -> {
                tutorialStateFlow.value = BinderStubBase.PARENT_SPACE
            }
            shouldShowChangeProfileTutorialUseCase.execute() -> {
                tutorialStateFlow.value = BinderStubBase.CHANGE_PROFILE
            }
        }
    }

    /**
     * Only runs the reset use case; it does not clear tutorialState, which only onDialogDismissed
     * sets back to NONE.
     */
    fun onThemeCustomizationTutorialDismissed() {
        disableThemeCustomizationTutorialUseCase.execute()
    }
}
