/*
 * Base for fragments that show content blocks in a RecyclerView and turn block clicks into
 * navigation, player or detail actions. The adapter is made once per fragment, attached in
 * onViewCreated after nested list states kept in the view model are copied into it, and detached
 * in onDestroyView. Block events come from viewModel.blockEventFlow into handleBlockEvent. That
 * method picks onboarding or main directions from the graph found in onViewCreated. The fragment
 * registers itself with WatchedRepository in initFlow, passes watch positions to the adapter while
 * registered, and unregisters in onDestroyView.
 */
package app.ui.viewholder

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.analytics4.SearchEvent
import app.billing.WatchPositionListener
import app.billing.WatchedRepository
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.getSafeNavController
import app.ext2.navigate
import app.navigation4.MainDirections
import app.navigation4.OnboardingDirections
import app.scroll.AudioPlaylistView
import app.scroll.EndlessScrollListener
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet
import javax.inject.Inject

abstract class BlockListFragment<VB : ViewBinding, VM : ContentViewModel> :
    SolrevexFragment<VB, VM>(), WatchPositionListener {

    /**
     * Built once per fragment instance, so the same adapter and its saved nested states outlive a
     * destroyed view. Every block click goes through ClickDelegate to the view model.
     */
    val adapter: ContentAdapter by lazy {
        ContentAdapter(
            this,
            configuration.blockListContentType,
            configuration.contextType,
            sessionManager.isLoggedIn,
            configuration.viewPoolEnabled,
            ClickDelegate(this)
        )
    }

    @Inject
    lateinit var watchedManager: WatchedRepository

    lateinit var recyclerView: RecyclerView

    protected var scrollListener: EndlessScrollListener? = null

    private var isInNavGraph = false

    abstract override val configuration: BlockListConfiguration

    /**
     * Final, so every subclass passes watch position changes to the adapter the same way;
     * WatchedRepository calls it while this fragment is registered.
     */
    final override fun onWatchPositionUpdated(episode: Episode, position: Int) {
        adapter.dispatchWatchPositionUpdate(episode, position)
    }

    override fun initFlow() {
        super.initFlow()

        collectOnViewLifecycleScope(viewModel.blockEventFlow, ::handleBlockEvent)

        // The listener added here is removed again in onDestroyView, so registration follows the
        // view's lifetime.
        watchedManager.addListener(this@BlockListFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True only when the current graph is the onboarding graph. A null controller or graph
        // gives false, and so does any exception, which is printed first; navigation then uses
        // MainDirections.
        isInNavGraph = try {
            val navController = getSafeNavController()
            navController?.graph?.id == R.id.nav_graph_onboarding
        } catch (ex: Exception) {
            ex.printStackTrace(); false
        }

        // recyclerView is lateinit, so it must be assigned here before any member that reads it,
        // such as saveVisibleItemStates or attachScrollListener, is called.
        recyclerView = binding.root.findViewById(configuration.recyclerViewId)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        recyclerView.adapter = adapter.also { contentAdapter ->
            // Restore the saved states of nested lists for this recycler view
            viewModel.viewStates.find { state -> state.id == recyclerView.id }
                ?.let { viewState -> viewState.state as SparseArray<Parcelable>? }
                ?.let { nestedRecyclerStates ->
                    for (i in 0 until nestedRecyclerStates.size()) {
                        // Copies each saved entry under its own key; SparseArray.put replaces an
                        // entry with the same key, and an empty or missing saved state leaves the
                        // adapter's map unchanged.
                        contentAdapter.nestedRecyclerStates.put(nestedRecyclerStates.keyAt(i), nestedRecyclerStates.valueAt(i))
                    }
                }
        }

        // super runs only after recyclerView and the adapter are in place.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Does nothing by default, so episode header clicks have no effect unless a subclass overrides
     * it.
     */
    open fun openPlayer(initialEpisode: Episode? = null, initialPosition: Int = 0) {}

    /**
     * Saves state only for holders now on screen, and does nothing unless the layout manager is a
     * LinearLayoutManager. On an empty list both positions are RecyclerView.NO_POSITION (-1), so
     * the loop runs once for -1 and findViewHolderForAdapterPosition returns null.
     */
    fun saveVisibleItemStates() {

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            for (position in firstVisiblePosition..lastVisiblePosition) {
                recyclerView.findViewHolderForAdapterPosition(position)?.let { holder ->
                    adapter.saveState(holder as ContentAdapter.BaseHolder)
                }
            }
        }
    }


    /**
     * Open so subclasses can handle more events; any event or content type not matched below,
     * including a ClickOnButton with another action, is ignored.
     */
    open fun handleBlockEvent(blockEvent: BlockEvent) {

        if (blockEvent is ClickOnMore) {
            val action = blockEvent.linkMore
            val title = blockEvent.name
            val contentType = blockEvent.contentType

            if (isInNavGraph)
                navigate(OnboardingDirections.Companion.goToProgramList(contentType, action, title))
            else
                navigate(MainDirections.goToProgramList(contentType, action, title))

        } else if (blockEvent is ClickOnProgram) {
            val program = blockEvent.program

            if (program.contentType == ContentType.VIDEO) {
                if (isInNavGraph) navigate(OnboardingDirections.Companion.goToDetailsVideo(program))
                else navigate(MainDirections.goToDetailsVideo(program))

            } else if (program.contentType == ContentType.AUDIO) {
                if (isInNavGraph) navigate(OnboardingDirections.Companion.goToDetailsAudio(program))
                else navigate(MainDirections.goToDetailsAudio(program))
            }

        } else if (blockEvent is ClickOnEpisodeHeader) {
            openPlayer(blockEvent.episode, blockEvent.position)

        } else if (blockEvent is ClickOnEpisodeDescription) {
            openEpisodeDetail(blockEvent.episode)

        } else if (blockEvent is ClickOnButton && blockEvent.buttonClicked is SubscribeButtonAction) {
            // recreate all ...
            adapter.clear()
            viewModel.retry()
        }
    }

    // Tracks a click on a search result
    fun initSearchClick(query: String, position: Int, selected: Boolean) {
        // The position is sent as text and the selected flag as 1 or 0.
        pianoAnalytics.trackSearch(
            SearchEvent.SEARCH_CLICK,
            query.formatForTracking(),
            position.toString(),
            if (selected) 1 else 0
        )
    }

    // Tracks a navigation click on an item of a block
    fun initTrackClickEvent(blockTitle: String, itemTitle: String?, position: Int) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.NAVIGATION,
                PianoAnalytics.ParcelableValue.ParcelableCustom(blockTitle.formatForTracking()),
                ClickArea.BODY,
                PianoAnalytics.SimpleValue.SimpleCustom(if (itemTitle != null) itemTitle.formatForTracking() else ""),
                position = position
            )
        )
    }

    /**
     * Shown through the parent fragment manager under a fixed tag.
     */
    fun openEpisodeDetail(episode: Episode) {
        EpisodeDetailsBottomSheet.create(episode)
            .show(parentFragmentManager, "EpisodeDetailsBottomSheet")
    }

    open fun scrollTop() {}

    /**
     * Undoes the view-bound setup before super. It removes the scroll listener and detaches the
     * adapter, so the adapter, which outlives the view, drops its link to this RecyclerView. It
     * also unregisters the watch listener added in initFlow.
     */
    override fun onDestroyView() {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        recyclerView.adapter = null
        watchedManager.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Requires a LinearLayoutManager. The listener is stored in scrollListener so onDestroyView
     * can remove it, and it reports to target through its callback.
     */
    fun attachScrollListener(target: AudioPlaylistView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        scrollListener = EndlessScrollListener(layoutManager).apply {
            callback = target
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }
}
