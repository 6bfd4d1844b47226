/*
 * Handles clicks on the game sheet's two buttons, choosing the action by actionId: 0 for the
 * validate button and any other value for delete. Validate either starts a download or launches
 * the game and closes the sheet. Delete removes the local copy and refreshes the sheet's buttons.
 */
package app.gamedetails

import android.view.View
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics.ParcelableValue
import app.analytics4.DeleteGame
import app.ext2.formatForTracking
import app.sound.SoundType
import app.theme.Download
import com.ldf.gulli.view.presentation.ui.common.uistate.UIDownloadState

class ActionClickListener(private val sheet: GameDetailsBottomSheet, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The download branch runs when there is no local copy, or when the copy is older
                // than the game's lastUpdate.
                if (!sheet.downloadManager.isDownloaded(sheet.game) || sheet.isUpdateAvailable()) {
                    // Clicks are ignored while the state is Loading, which handleDownloadState shows
                    // as loading.
                    if (sheet.viewModel.uiState.value != UIDownloadState.Loading) {
                        // Any existing local copy is removed before the download is requested, so
                        // an update replaces the stale file.
                        sheet.downloadManager.deleteLocalFile(sheet.game, null)
                        sheet.trackEvent(ClickContext.DOWNLOAD, ParcelableValue.ParcelableCustom(sheet.game.name.formatForTracking()))
                        sheet.viewModel.onEvent(Download(sheet.game))
                    }
                } else {
                    sheet.trackEvent(ClickContext.NAVIGATION, ParcelableValue.ParcelableCustom(sheet.game.name))
                    sheet.launcher.launchGame(sheet.activity, sheet.game)
                    sheet.dismissAllowingStateLoss()
                }
            }

            else -> {
                sheet.trackEvent(ClickContext.NAVIGATION, DeleteGame)
                sheet.soundBoard?.play(SoundType.DELETE_ITEM)
                // If getLocalFile returns null, nothing is deleted, but the buttons are still
                // refreshed.
                sheet.downloadManager.getLocalFile(sheet.game.localPath)?.deleteRecursively()
                // updateButtons checks isDownloaded again, so after a delete the button reverts to
                // download and the delete button hides.
                sheet.updateButtons()
            }
        }
    }
}
