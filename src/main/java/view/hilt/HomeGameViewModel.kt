/*
 * Loads the game home screen for the current profile and exposes it as a state flow that moves
 * from loading to success or failure. onEvent loads on the retry event, which init dispatches. A
 * load also runs on every age update from the session and when the network returns after a failed
 * load. Errors and network failures register this object as a network listener, which is removed
 * once connectivity returns or the view model is cleared. Two further flows tell the screen when
 * to show the age tutorial and when to reset its UI after an age change.
 */
package view.hilt

import androidx.lifecycle.viewModelScope
import app.billing.NetworkListener
import app.billing.NetworkManager
import app.feed.HomeItemViewBuilder
import app.ext2.containsTeaser
import app.home2.HomeContent
import app.profile3.AgeViewEvent
import app.profile3.ProfileSessionManager
import app.profile3.ProfileEvent
import app.result.NetworkFailure
import app.result.Result
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.theme.ErrorRetryEvent
import app.ui.viewholder.ContentViewModel
import app.usecase.GetHomeUseCase
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowAgeTutorial

internal class HomeGameViewModel(
    private val getGameHome: GetHomeUseCase,
    private val session: ProfileSessionManager,
    private val viewItemFactory: HomeItemViewBuilder,
    private val networkManager: NetworkManager,
    private val shouldShowAgeTutorialUseCase: ShouldShowAgeTutorial,
    private val setTutorialShownUseCase: MarkTutorialScreenShown
) : ContentViewModel(),
    NetworkListener {

    /**
     * Starts as loading so the screen shows progress before the first result, and each fetch sets
     * it back to loading.
     */
    private val mutableUiState = MutableStateFlow<ListResult<HomeContent>>(LoadingState)
    val uiState = mutableUiState.asStateFlow()

    /**
     * With no replay, a value emitted while nothing collects is dropped, so the screen must
     * already be collecting when onResume emits.
     */
    private val mutableShowTutorial = MutableSharedFlow<Boolean>()
    val showTutorial: SharedFlow<Boolean> = mutableShowTutorial

    /**
     * A rendezvous channel, so each value goes to one collector and send waits until the screen
     * receives it.
     */
    private val resetUiEvents = Channel<Boolean>()
    val resetUiChannel = resetUiEvents.receiveAsFlow()

    init {
        dispatchEvent(ErrorRetryEvent)
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer update arrives, so a reset
            // still waiting to be received is replaced by the next one. Only age events cause a
            // reload.
            session.updateEvent.collectLatest {
                if (it is AgeViewEvent) {
                    fetchHome()
                    resetUiEvents.send(true)
                }
            }
        }
    }

    private fun fetchHome() {
        viewModelScope.launch {
            mutableUiState.value = LoadingState
            // The inner launch is a child of the same scope, so the loading state is already set
            // before the request starts.
            viewModelScope.launch {
                // A null ticket does not skip the request; it is sent as an empty string.
                with(getGameHome.execute(session.ticket ?: "", session.profileId)) {
                    when (this) {
                        is Result.Success -> {
                            val blocks = data as List<Block>
                            // When present, the first block carries the teasers and is not shown as a list item
                            val containsTeaser = blocks.containsTeaser()
                            // With blocks [teaser block, A, B], the teasers come from the first
                            // block and items are built from [A, B]; without teasers, all three
                            // blocks become items.
                            val queries = if (containsTeaser) {
                                (blocks[0].items.filterIsInstance<Teaser>())
                            } else emptyList()

                            val offset = if (containsTeaser) 1 else 0
                            val items = viewItemFactory.getItemViews(
                                blocks.drop(offset),
                                ContentType.GAME,
                                ContextType.HOME,
                                null
                            )
                            mutableUiState.value = ListResult.Success(HomeContent(queries, items))
                        }
                        is Result.Error -> {
                            // Errors and network failures wait for connectivity and reload through
                            // onNetworkChanged.
                            networkManager.addListener(this@HomeGameViewModel)
                            mutableUiState.value = ListResult.Failure(errors)
                        }
                        is NetworkFailure -> {
                            networkManager.addListener(this@HomeGameViewModel)
                            mutableUiState.value = ListResult.Failure(listOf(NetworkError))
                        }
                        is Result.Exception -> {
                            // No listener is added here, so this failure stays until another retry
                            // or age event.
                            mutableUiState.value = ListResult.Failure()
                        }
                    }
                }
            }
        }
    }

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            is ErrorRetryEvent -> fetchHome()
        }
    }

    override fun onNetworkAvailable() {
    }

    /**
     * A mandatory change reloads even without a connection. Removing the listener first stops
     * later changes from fetching again until a new failure registers it.
     */
    override fun onNetworkChanged(isConnected: Boolean, isMandatory: Boolean) {
        if (isConnected || isMandatory) {
            networkManager.removeListener(this)
            fetchHome()
        }
    }

    override fun onNetworkLost() {
    }

    /**
     * Hides the tutorial for collectors, then records the age tutorial as shown.
     */
    fun onAgeTutorialShown() {
        viewModelScope.launch { mutableShowTutorial.emit(false) }
        setTutorialShownUseCase.execute(TutorialScreen.AGE)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any listener a failed load registered, so the network manager holds no reference
        // after clearing.
        networkManager.removeListener(this)
    }

    /**
     * On each resume, marks the game bottom-nav tutorial as shown and emits whether the age
     * tutorial should now appear.
     */
    fun onResume() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_GAME)
        viewModelScope.launch {
            mutableShowTutorial.emit(shouldShowAgeTutorialUseCase.execute())
        }
    }
}
