/*
 * Loads the theme list for a personalization screen and applies a default theme to the current
 * profile on request. The load starts at construction and ends in uiState as item views or a
 * failure. An ApplyPersonalizationEvent runs the update and emits its raw Result on eventChannel.
 */
package app.personalization.hilt

import app.billing.ThemeManager
import app.feed.ThemeItemsProvider
import app.profile3.ProfileSessionManager
import app.result.NetworkFailure
import app.result.Result
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.theme.ApplyPersonalizationEvent
import app.profile3.ProfileEvent
import app.ui.viewholder.ContentViewModel
import app.usecase.GetAllThemesUseCase
import app.usecase.SetTheme
import com.ldf.solrevex.view.data.remote.bundle.ThemeBundle
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.Themes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ThemeViewModel(
    private val session: ProfileSessionManager,
    private val getAllThemes: GetAllThemesUseCase,
    private val setProfileTheme: SetTheme,
    private val factory: ThemeItemsProvider,
    private val themeManager: ThemeManager
) : ContentViewModel() {

    /**
     * This starts as Loading and changes once, when the init load finishes; nothing here reloads
     * it.
     */
    private val _uiState =
        MutableStateFlow<ListResult2<*>>(LoadingState2)
    val uiState: StateFlow<ListResult2<*>> = _uiState.asStateFlow()

    /**
     * With no capacity argument, send suspends until a collector takes the result, and
     * receiveAsFlow gives each result to only one collector.
     */
    private val _eventChannel = Channel<Result>()
    val eventChannel: Flow<Result> = _eventChannel.receiveAsFlow()

    var isSettingDefaultTheme = false

    /**
     * This is assigned only after a successful load, so reading it earlier or after a failed load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var themeColors: List<ThemeColor>

    init {
        viewModelScope.launch {
            val rs = getAllThemes.execute()
            // Each failure kind becomes a Failure with a list of errors: Error keeps its own
            // errors, NetworkFailure becomes the single NetworkError, and Exception uses the
            // errors of its wrapped error.
            when (rs) {
                is Result.Success -> {
                    val themes = rs.data as Themes
                    themeColors = themes.classicThemeColors
                    _uiState.value = ListResult2.Success(
                        factory.getItemViews(
                            themes.themes,
                            ContentType.OTHER,
                            ContextType.UNKNOWN,
                            ""
                        )
                    )
                }
                is Result.Error -> {
                    _uiState.value = ListResult2.Failure(rs.errors)
                }
                is NetworkFailure -> {
                    _uiState.value = ListResult2.Failure(listOf(NetworkError))
                }
                is Result.Exception -> _uiState.value = ListResult2.Failure(rs.error.errors)
            }
        }
    }

    // Applies the classic default theme to the current profile and reports the result on eventChannel.
    private fun setDefaultProfileTheme() {
        viewModelScope.launch {
            isSettingDefaultTheme = true
            val rs = setProfileTheme.execute(
                session.ticket ?: "",
                session.profileId,
                ThemeBundle("classic_default", "classic_color_green")
            )
            // The session and theme manager change only on success, and the theme manager is
            // initialised after the session already holds the returned profile.
            if (rs is Result.Success) {
                session.updateProfile(rs.data as Profile)
                themeManager.initCurrentTheme()
            }
            // The flag is cleared before send, so it is already false while send waits for a
            // collector.
            isSettingDefaultTheme = false
            _eventChannel.send(rs)
        }
    }

    override fun onEvent(event: ProfileEvent) {
        viewModelScope.launch {
            when (event) {
                // This starts a second coroutine, so onEvent returns before the update begins; all
                // other events are ignored.
                ApplyPersonalizationEvent -> setDefaultProfileTheme()
                else -> {}
            }
        }
    }
}
