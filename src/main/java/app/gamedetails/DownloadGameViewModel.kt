/*
 * Drives one game download from a UI event to a state flow that the UI observes. A Download event
 * calls downloadGame, which records the requested game and emits Loading. It then has the manager
 * tokenize the game and, on success, registers this object as a listener and schedules the
 * download. Finished or error callbacks map to Completed or Error, but only for a DownloadGame
 * whose mediaId matches the requested game. onCleared removes the listener.
 */
package app.gamedetails

import androidx.lifecycle.viewModelScope
import app.download.dialog.DownloadErrorType
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState.Idle as IdleState
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState.Loading as LoadingState
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState as Result
import app.theme.Download
import app.profile3.ProfileEvent
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadRequestScheduler
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.GenericError
import download.DownloadGame
import download.DownloadItem
import download.DownloadListener
import download.TokenizeResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadGameViewModel(
    private val downloadManager: DownloadManager2,
    private val downloadUseCase: DownloadRequestScheduler,
): ViewStateViewModel(), DownloadListener {

    /**
     * Backing state starts at Idle; only this class emits into it.
     */
    private val _uiState =
        MutableStateFlow<Result>(IdleState)

    val uiState = _uiState.asStateFlow()

    /**
     * The game this view model last asked to download; callbacks for other games are ignored.
     */
    private var requestedGame: Game? = null

    override fun onCleared() {
        // Undoes the addDownloadListener call in downloadGame, so the manager stops calling back
        // into a cleared view model.
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }

    /**
     * Any event other than Download throws ClassCastException here.
     */
    override fun onEvent(event: ProfileEvent) {
        (event as Download).let {
            // downloadGame starts its own coroutine and returns at once, so this outer launch only
            // wraps that call.
            viewModelScope.launch {
                downloadGame(it.game)
            }
        }
    }

    private fun downloadGame(game: Game) {
        // Set before the coroutine starts, so callbacks for any earlier game are filtered out from
        // this point on.
        requestedGame = game
        viewModelScope.launch {
            _uiState.emit(LoadingState)
            // The download can only start once the game has a tokenized URL
            when(downloadManager.tokenizeIfNecessary(game)) {
                TokenizeResult.SUCCESS -> {
                    game.tokenizedUrl?.let {
                        downloadManager.addDownloadListener(this@DownloadGameViewModel)
                        downloadUseCase(game)
                    } ?: _uiState.emit(Result.Error(GenericError))
                }
                else -> _uiState.emit(Result.Error(GenericError))
            }
        }
    }

    override fun onDownloadFinished(download: DownloadItem) {
        // Callbacks for items other than the requested game's DownloadGame leave the state unchanged.
        if (download !is DownloadGame || download.game.mediaId != requestedGame?.mediaId) return
        viewModelScope.launch {
            _uiState.emit(Result.Completed(download.game))
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        // The error type is discarded, so every matching error becomes the same GenericError.
        if (download !is DownloadGame || download.game.mediaId != requestedGame?.mediaId) return
        viewModelScope.launch {
            _uiState.emit(Result.Error(GenericError))
        }
    }
}
