/*
 * Backs a program details screen: it fetches a program's details, then pages through the episodes
 * of the selected season and publishes the rows to show as a list. Screen events reach onEvent,
 * which starts loading, re-fetches by id or switches season; loadMore and retry continue or
 * restart those fetches on viewModelScope. Fetched episodes pile up in episodes across seasons,
 * and each batch is passed to addEpisodes. updateData rewrites the shared items list and publishes
 * a copy of it through itemViews. reachEndOfSeason gates loadMore and is recomputed after every
 * fetch and season switch.
 */
package app.solrevex.ui

import app.blocks.TypedItem
import app.browser.PlayerLambda
import app.feed.EpisodeItemViewProvider
import app.profile3.ProfileSessionManager
import app.theme.Init as InitProgramAction
import app.theme.InitById as InitProgramByIdAction
import app.profile3.ProfileEvent
import app.theme.ProgramViewEvent
import app.theme.SwitchSeason as SwitchSeasonAction
import app.ui.getToPx
import app.ui.viewholder.DownloadViewModel
import app.usecase.IndexedSuspendableAction
import app.usecase.SuspendableAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Result
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.ProgramDetails
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowDownloadTutorial
import tutorial.usecase.ShouldShowFavoriteTutorial

abstract class ProgramDetailsViewModel(
    val getDetails: SuspendableAction,
    val getSeason: IndexedSuspendableAction,
    val sessionManager: ProfileSessionManager,
    val detailsFactory: EpisodeItemViewProvider,
    val shouldShowFavoriteTutorialUseCase: ShouldShowFavoriteTutorial,
    val shouldShowDownloadTutorialUseCase: ShouldShowDownloadTutorial,
    val setTutorialShownUseCase: MarkTutorialScreenShown,
    downloadManager: DownloadManager2,
    downloadUseCase: DownloadScheduler,
) : DownloadViewModel(downloadUseCase, downloadManager) {
    /**
     * Stays null until the first successful details fetch; retry checks it to choose between
     * paging the season and starting over.
     */
    var currentProgramDetails: ProgramDetails? = null

    private val _currentProgram = MutableLiveData<Program?>()
    val currentProgram: LiveData<Program?> get() = _currentProgram

    /**
     * Holds the season key that episodes are filtered and paged by; set from the first available
     * season after a details fetch, or by a season switch.
     */
    var currentSeason: String? = ""

    /**
     * Kept so retry can restart the first fetch when it failed and no current program was
     * published.
     */
    private var requestedProgram: Program? = null

    var reachEndOfSeason: Boolean = false
    /**
     * Consulted only on a season switch, where a listed season counts as fully loaded and is shown
     * from cache without a fetch.
     */
    protected val loadedSeasons = ArrayList<String>()
    /**
     * Episodes of every season fetched so far; switching seasons filters this list rather than
     * discarding it.
     */
    protected val episodes = ArrayList<Episode>()

    /**
     * Mutable backing list that itemViews mirrors; it changes only when updateData next publishes
     * a copy.
     */
    private val items: MutableList<TypedItem> = ArrayList()
    private val _itemViews = MutableStateFlow<List<TypedItem>>(emptyList())
    val itemViews: StateFlow<List<TypedItem>> = _itemViews.asStateFlow()

    internal val _tutorialState = MutableStateFlow(ProgramTutorialState.NONE)
    val tutorialState: StateFlow<ProgramTutorialState> = _tutorialState

    abstract val contentType: ContentType

    /**
     * Decides from one fetched batch whether the current season has no more episodes, which sets
     * reachEndOfSeason.
     */
    abstract fun didReachEnd(episodes: List<Episode>): Boolean

    private fun addEpisodes(newItems: List<Episode>) {
        // For video content, the download flag is true only when the session is not is36Profile;
        // for other content it is always true.
        val useDownload =
            if (this@ProgramDetailsViewModel.contentType.isVideo) !sessionManager.is36Profile else true
        viewModelScope.launch {
            loadItemViews(useDownload, this@ProgramDetailsViewModel, newItems)
        }
    }

    protected fun checkTutorial() {
        viewModelScope.launch {
            toggleFavorite(this@ProgramDetailsViewModel)
        }
    }

    fun getAvailableSeasons(): List<Program.Season> {
        // Yields an empty list when no program is published or it has no seasons.
        val seasons = currentProgram.value?.seasons ?: return emptyList()
        // Premium seasons are kept only for premium sessions, so the first season after this
        // filter can differ between accounts.
        return seasons.filter { season ->
            if (season.isPremium) sessionManager.isPremium else true
        }
    }

    internal fun updateData(items: List<TypedItem>, fromCache: Boolean) {
        val itemList = this.items
        // Existing rows matching this predicate are dropped before the new ones are appended,
        // while all other rows stay.
        itemList.removeAll { PlayerLambda(16).invoke(it) as Boolean }
        itemList.addAll(items)
        // The extra bottom margin is applied only to freshly built rows at a season's end, not to
        // rows replayed from cache.
        if (reachEndOfSeason && !fromCache) {
            itemList.lastOrNull()?.let { last ->
                last.marginBottom = getToPx(70)
            }
        }
        val state = _itemViews
        // The copy made with toList keeps later edits to items from reaching collectors; the loop
        // retries until compareAndSet stores it.
        while (true) {
            val current = state.value
            val updated = itemList.toList()
            if (state.compareAndSet(current, updated)) break
        }
    }

    override fun loadMore() {
        if (reachEndOfSeason) {
            return
        }

        // Paging needs a published program, so nothing happens before the first details fetch
        // succeeds.
        val programId = currentProgram.value?.id ?: return

        viewModelScope.launch {
            val currentTpk = sessionManager.ticket ?: ""
            val ipk = sessionManager.profileId
            // The offset is the count of current-season episodes already held, so with 20 of
            // season "2" loaded, the next request passes 20.
            val currentSeasonEpisodeCount = episodes.count { it.season == currentSeason }
            when (
                val result = getSeason.execute(
                    currentTpk,
                    ipk,
                    programId,
                    currentSeason,
                    currentSeasonEpisodeCount,
                )
            ) {
                is Result.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val newItems = result.data as List<Episode>
                    episodes.addAll(newItems)
                    reachEndOfSeason = didReachEnd(newItems)
                    addEpisodes(newItems)
                }
                else -> {
                    // After a failure the no-internet rows replace the view only when the season
                    // has no episodes to show, so a failed page leaves the loaded ones visible.
                    val hasSeasonItems = episodes.any { it.season == currentSeason }
                    if (!hasSeasonItems) {
                        updateData(detailsFactory.getNoInternet().filterIsInstance<TypedItem>(), false)
                    }
                }
            }
        }
    }

    open fun onResume() {
        checkTutorial()
    }

    fun onFavoriteTutorialDismissed() {
        setTutorialShownUseCase.execute(TutorialScreen.FAVORITE)
    }

    fun onDownloadTutorialDismissed() {
        setTutorialShownUseCase.execute(TutorialScreen.DOWNLOAD)
    }

    override fun onEvent(event: ProfileEvent) {
        // Any ProfileEvent that is not a ProgramViewEvent makes this cast throw.
        when (val event = event as ProgramViewEvent) {
            is InitProgramAction -> {
                // Once a program is published, repeated init events are ignored unless they carry
                // retry, which is how retry forces a reload.
                if (currentProgram.value != null && !event.retry) return
                updateData(detailsFactory.getLoader().filterIsInstance<TypedItem>(), false)
                val program = event.program
                // Remembered before the request so a failed first fetch can still be retried with
                // this program.
                requestedProgram = program
                viewModelScope.launch {
                    val currentTpk = sessionManager.ticket ?: ""
                    val ipk = sessionManager.profileId
                    val result = getDetails.execute(currentTpk, ipk, program.id, "firstavailable")
                    when (result) {
                        is Result.Success -> {
                            val programDetails = result.data as ProgramDetails?
                            currentProgramDetails = programDetails
                            _currentProgram.value = programDetails?.motherProgram
                            currentSeason = getAvailableSeasons().firstOrNull()?.season ?: ""
                            episodes.addAll(programDetails!!.episodes)
                            reachEndOfSeason = didReachEnd(programDetails.episodes)
                            addEpisodes(programDetails.episodes)
                            // Goes through onResume rather than checkTutorial directly, so
                            // subclasses overriding onResume also run here.
                            onResume()
                        }
                        else -> {
                            val hasSeasonItems = episodes.any { it.season == currentSeason }
                            if (!hasSeasonItems) {
                                updateData(detailsFactory.getNoInternet().filterIsInstance<TypedItem>(), false)
                            }
                        }
                    }
                }
            }
            is InitProgramByIdAction -> {
                // Unlike the program init, this branch has no guard and fetches again on every
                // event.
                updateData(detailsFactory.getLoader().filterIsInstance<TypedItem>(), false)
                val programId = event.programId
                viewModelScope.launch {
                    val currentTpk = sessionManager.ticket ?: ""
                    val ipk = sessionManager.profileId
                    when (
                        val result = getDetails.execute(currentTpk, ipk, programId, "firstavailable")
                    ) {
                        is Result.Success -> {
                            val programDetails = result.data as ProgramDetails?
                            currentProgramDetails = programDetails
                            _currentProgram.value = programDetails?.motherProgram
                            currentSeason = getAvailableSeasons().firstOrNull()?.season ?: ""
                            episodes.addAll(programDetails!!.episodes)
                            reachEndOfSeason = didReachEnd(programDetails.episodes)
                            addEpisodes(programDetails.episodes)
                            checkTutorial()
                        }
                        else -> {
                            // A failed fetch by id clears the published program instead of showing
                            // the no-internet rows.
                            _currentProgram.value = null
                        }
                    }
                }
            }
            is SwitchSeasonAction -> {
                val newSeason = event.season
                // Selecting the season already shown is a no-op, so its rows are not rebuilt.
                if (currentSeason == newSeason) return
                currentSeason = newSeason
                // Clearing here, before updateData or addEpisodes, keeps rows of the old season
                // out of the next published list.
                items.clear()
                detailsFactory.reset()
                val availableEpisodes = episodes.filter { it.season == currentSeason }
                reachEndOfSeason = loadedSeasons.contains(newSeason)
                // The loader and a network page appear only when the season has no cached episodes
                // and is not in loadedSeasons; otherwise cached episodes are rendered, possibly
                // none.
                if (availableEpisodes.isEmpty() && !reachEndOfSeason) {
                    updateData(detailsFactory.getLoader().filterIsInstance<TypedItem>(), false)
                    loadMore()
                } else {
                    addEpisodes(availableEpisodes)
                }
            }
        }
    }

    override fun retry() {
        // Cleared first because loadMore returns early while it is set.
        reachEndOfSeason = false
        updateData(detailsFactory.getLoader().filterIsInstance<TypedItem>(), false)
        if (currentProgramDetails != null) {
            loadMore()
        } else {
            (currentProgram.value ?: requestedProgram)?.let {
                onEvent(InitProgramAction(it, true))
            }
        }
    }
}
