/*
 * Fetches the next playlist page for a PlaylistViewModel, appends its episodes, and rebuilds the
 * item-view list published through the view model's flow. The page argument is the count of
 * episodes already held. The optional callback sees every result, but only a success changes
 * state.
 */
package app.playlist2

import app.result.Result
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType

class LoadPlaylistCoroutine(
    private val viewModel: PlaylistViewModel,
    private val onLoaded: ((Any?) -> Any?)?,
) {

    private val itemViewsFlow = viewModel._itemViews

    suspend operator fun invoke() {
        val result = viewModel.getPlaylist.execute(
            ticket = viewModel.session.ticket.orEmpty(),
            profileId = viewModel.session.profileId,
            mediaId = viewModel.linkMore,
            page = viewModel.episodes.size,
        )
        onLoaded?.invoke(result)
        if (result !is Result.Success) return
        val details = result.data as PlaylistDetails
        // A page with fewer than 10 items means there is nothing more to load
        viewModel.reachEnd = details.items.size < 10
        viewModel.episodes.addAll(details.items)

        // The loop repeats until compareAndSet succeeds. If the flow changed meanwhile, the list
        // is rebuilt and written again instead of overwriting the newer value.
        do {
            val oldValue = itemViewsFlow.value
            val newValue = viewModel.detailsFactory.getItemViews(
                viewModel.episodes,
                ContentType.VIDEO,
                ContextType.PLAYLIST,
                viewModel.reachEnd,
                70,
            )
        } while (!itemViewsFlow.compareAndSet(oldValue, newValue))
    }
}
