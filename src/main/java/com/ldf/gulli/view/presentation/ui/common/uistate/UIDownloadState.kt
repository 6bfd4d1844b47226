package com.ldf.gulli.view.presentation.ui.common.uistate

import com.ldf.solrevex.view.domain.model.Game

/**
 * A game download as the download sheet shows it: not asked for yet, running, done with the game,
 * or failed with an error.
 */
sealed class UIDownloadState {
    data object Idle : UIDownloadState()
    data object Loading : UIDownloadState()
    data class Completed(val game: Game) : UIDownloadState()
    data class Error(val error: com.ldf.solrevex.view.domain.model.Error) : UIDownloadState()
}
