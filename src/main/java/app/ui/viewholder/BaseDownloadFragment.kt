/*
 * Adds download handling to a block-list fragment. Download-button clicks from the list go to the
 * view model only for users who are both logged in and premium, and open a lock sheet for everyone
 * else. Download events from the view model's channel start being collected once the view flows
 * are set up. An AskForDelete event opens a delete confirmation for episodes. A storage-full
 * failure shows a sheet, and every failure and every other event is passed to the adapter so its
 * rows can update.
 */
package app.ui.viewholder

import androidx.viewbinding.ViewBinding
import app.download.dialog.DownloadErrorType
import app.ext2.collectOnViewLifecycleScope
import app.sheets.DownloadImpossibleBottomSheet
import app.sheets.LockReason
import app.navigation4.MainDirections
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet
import download.DownloadEvent

/**
 * to add download management
 * - Episodes
 */
abstract class BaseDownloadFragment<VB : ViewBinding, VM : DownloadViewModel> : BlockListFragment<VB, VM>() {

    /**
     * Calls super first so the parent's flows are still collected, then collects download events
     * through the view-lifecycle scope helper.
     */
    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.downloadChannel, ::onDownloadEvent)
    }

    /**
     * Subclasses that show one program override this so the download request carries it; the
     * default null sends no program to clickOnDownload.
     */
    open fun getProgram(): Program? = null

    /**
     * Final, so subclasses cannot skip the login and premium check; only download-button clicks
     * are handled here, and every other event goes to the parent.
     */
    final override fun handleBlockEvent(event: BlockEvent) {
        if (event is ClickOnButton &&
            event.buttonClicked is ButtonClick.Download) {
            val download2 = event.buttonClicked as ButtonClick.Download
            // Both conditions are required; if either is false the lock sheet is shown and nothing
            // is sent to the view model.
            if (sessionManager.isLoggedIn &&
                sessionManager.isPremium
            ) {
                viewModel.clickOnDownload(download2.content, download2.isDownloaded, getProgram())
            } else {
                showLockBottomSheet(LockReason.DOWNLOAD) {
                    // The sheet's subscribe button opens the subscription offer.
                    (activity as? MainActivity)?.navigateTo(MainDirections.goToZenneMex())
                }
            }
        } else {
            super.handleBlockEvent(event)
        }
    }

    /**
     * AskForDelete is the only event not passed to the adapter, and one whose content is not an
     * Episode is dropped.
     */
    private fun onDownloadEvent(event: DownloadEvent) {
        if (event is DownloadEvent.AskForDelete) {
            val episode = event.downloadableContent as? Episode
            if (episode != null) {
                DeleteDownloadBottomSheet.newInstance(episode).apply {
                    // The episode is deleted only if the user agrees in the sheet; closing it does
                    // nothing.
                    agreeListener = {
                        viewModel.deleteEpisode(episode)
                    }
                }.show(parentFragmentManager, "DeleteDownloadBottomSheet")
            }
        } else if (event is DownloadEvent.Failed) {
            // Only STORAGE_FULL gets a sheet; other error types only reach the adapter.
            when (event.errorType) {
                DownloadErrorType.STORAGE_FULL -> {
                    DownloadImpossibleBottomSheet().show(parentFragmentManager, "DownloadImpossibleBottomSheet")
                }
                else -> {}
            }
            adapter.dispatchDownloadEvent(event)
        } else {
            adapter.dispatchDownloadEvent(event)
        }
    }
}
