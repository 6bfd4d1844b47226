/*
 * Base screen for a program's details that turns view model output into a paged list; subclasses
 * set the content type. Emissions from itemViews are submitted to the adapter, and emissions from
 * tutorialState go to the subclass's handleTutorialScreen; both are collected on the view
 * lifecycle. Reaching the end of the list calls loadMore, whose result arrives again through
 * itemViews. The like button bookmarks or unbookmarks the held program after a login check, and
 * header clicks are reported through pianoAnalytics.
 */
package app.solrevex.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics4.Audio
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoAnalytics.ParcelableLabel
import app.analytics4.PianoAnalytics.ParcelableValue
import app.animation.ProgramItemAnimator
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContextType
import app.analytics4.PianoTrackClickEvent
import app.analytics4.SeriesDetail
import app.analytics4.VideoDestination
import app.billing.BatchEventType
import app.billing.BatchManager
import app.billing.MediaLauncher
import app.blocks.TypedItem
import app.ext2.collectOnViewLifecycleScope
import app.scroll.AudioPlaylistView
import app.sheets.LockReason
import app.sound.SoundType
import app.tasks.FavoriteTutorialTask
import toast.Toaster
import app.tutorial.BottomDownloadTutorialFragment
import app.tutorial.TutorialStep
import app.ui.viewholder.BaseDownloadFragment
import app.ui4.LottieButtonState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexLottieButton
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ProgramDetailsFragment<VB : ViewBinding, VM : ProgramDetailsViewModel> : BaseDownloadFragment<VB, VM>(), AudioPlaylistView, View.OnClickListener {

    /**
     * Program shown by the screen; it stays null until set, and both the like action and
     * getProgram read it.
     */
    @JvmField
    var program: Program? = null
    /**
     * These must be assigned before use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: MediaLauncher
    lateinit var toaster: Toaster
    lateinit var batchManager: BatchManager
    lateinit var bookmarkManager: BookmarkManager
    protected var sourceName: String? = null
    var pageIndex = 0

    abstract val contentType: ContentType

    /**
     * Smooth-scrolls the list to its first item; it also runs when the download tutorial sheet is
     * dismissed.
     */
    final override fun scrollTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    final override val configuration: BlockListConfiguration by lazy {
        // Back goes up with the details sound, the screen is tracked once its program is known,
        // and the episodes page in as the list scrolls.
        BlockListConfiguration(
            withGenericBackPressedCallback = true,
            backPressedSound = SoundType.DETAILS,
            delayedTracking = true,
            blockListContentType = contentType,
            contextType = ContextType.DETAILS,
            recyclerViewId = R.id.recyclerView,
            withInfiniteScroll = true,
            itemAnimator = ProgramItemAnimator()
        )
    }
    abstract fun handleTutorialScreen(programTutorialState: ProgramTutorialState?)

    final override fun getProgram(): Program? {
        return program
    }

    override fun initFlow() {
        super.initFlow()

        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)

        // Each emitted state, null included, goes to the subclass.
        collectOnViewLifecycleScope(viewModel.tutorialState) {
            val state = this
            handleTutorialScreen(state)
        }
    }
    override fun initListeners() {
        super.initListeners()

        // The fragment is passed as the scroll callback, and its onLoadMore asks the view model
        // for the next page.
        attachScrollListener(this)
    }

    final override fun onLoadMore() {
        viewModel.loadMore()
    }

    fun onLikeClicked(likeButton: SolrevexLottieButton) {

        // Logged-out users get the bookmark lock sheet, and the button is left untouched.
        if (!sessionManager.isLoggedIn) {
            showLockBottomSheet(LockReason.BOOKMARK)
            return
        }

        // The button is flipped first, so its new state decides the action: OFF removes the
        // bookmark, and any other state adds it.
        likeButton.toggleState(true)
        // With no program the button still flips, but nothing is stored or tracked.
        program?.let { program ->

            if (likeButton.state == LottieButtonState.OFF) {
                bookmarkManager.removeBookmark(program, contentType)
                batchManager.trackEvent(BatchManager.BatchEvent.Bookmark(BatchEventType.REMOVE_BOOKMARK))
                soundBoard.play(SoundType.BOOKMARK)
            } else {
                batchManager.trackEvent(BatchManager.BatchEvent.Bookmark(BatchEventType.ADD_BOOKMARK))
                bookmarkManager.addBookmark(program, contentType)

                // The sound for an added bookmark plays 500 ms later in lifecycleScope, so it is
                // cancelled if the lifecycle is destroyed within that time.
                lifecycleScope.launch {
                    delay(500)
                    soundBoard.play(SoundType.BOOKMARK)
                }
            }
        }
    }

    /**
     * Maps the content type to a tracking label: VIDEO and AUDIO have their own labels, and any
     * other type gets an empty custom label.
     */
    fun getScreenType(): ParcelableLabel {
        return when (contentType) {
            ContentType.VIDEO -> VideoDestination
            ContentType.AUDIO -> Audio
            else -> ParcelableLabel.Custom("")
        }
    }

    /**
     * integer is sent as the click's position and defaults to null.
     */
    fun initTrackClickEvent(click: ParcelableValue, integer: Int? = null) {
        // Every click is reported as an action in the header of the series detail placement.
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.ACTION,
                click = click,
                generalPlacement = ClickArea.HEADER,
                detailedPlacement = SeriesDetail,
                position = integer
            )
        )
    }

    fun showOptionsSheet() {
        // Without an attached activity, no sheet is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            // The details screens are video or audio, whose labels are page chapters.
            val tutorialSheet = BottomDownloadTutorialFragment.newInstance(
                TutorialStep.TutorialDownload(getScreenType() as PianoAnalytics.PageChapterType)
            )
            tutorialSheet.onDismiss { scrollTop() }
            tutorialSheet.show(fragmentManager, null)
        }
    }

    /**
     * Null emissions are ignored; each list is submitted to the adapter, and the scroll listener's
     * loading flag is cleared once the new page is in.
     */
    private fun addItemViews(items: List<TypedItem>?) {
        if (items != null) {
            adapter.submitList(items)
            scrollListener?.loading = false
        }
    }

    fun postBackgroundTask(backgroundView: View, likeButtonView: SolrevexLottieButton) {
        // The tutorial task runs later on the UI thread through the background view's message
        // queue, not immediately.
        backgroundView.post(FavoriteTutorialTask(backgroundView, this, likeButtonView))
    }
}
