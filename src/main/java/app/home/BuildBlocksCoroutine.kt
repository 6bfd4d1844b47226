/*
 * Rebuilds the home screen's block list from the view model's blocks, a bookmark list and a
 * watched-episode list, then publishes it. Each block is mapped once: the two personal blocks have
 * their items and more-link key replaced, and every other block passes through unchanged. The
 * mapped list goes with the header contents through the item view mapper, and the result is
 * emitted as a success state.
 */
package app.home

import app.home2.HomeContent
import app.result.ListResult2 as ListResult
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import kotlinx.coroutines.CoroutineScope

class BuildBlocksCoroutine(
    private val viewModel: HomeViewModel,
    private val bookmarks: List<Content>,
    private val watched: List<Episode>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mapped = viewModel.blocks.map { block ->
            when {
                // The favourites block takes the bookmarks as its items; the more-link key is set
                // only above three entries, so 4 bookmarks get the key and 3 get an empty string.
                block.type == BlockType.PERSO.value && block.view == "favoris" -> {
                    block.copy(
                        linkMore = if (bookmarks.count() > 3) "LINK_MORE_VIDEO_BOOKMARK" else "",
                        items = bookmarks)
                }
                block.type == BlockType.PERSO.value && block.view == "repriselecture" -> {
                    // Each watched episode takes the program of the block's existing episode with
                    // the same media id, or the empty program when none matches; the new order
                    // follows the watched list, not the old items.
                    val contents = watched.map { episode ->
                        val lite = block.items.filterIsInstance<Episode>().firstOrNull { it.mediaId == episode.mediaId }?.program
                                ?: Episode.LiteProgram.EMPTY
                        episode.copy(program = lite)
                    }
                    block.copy(
                        linkMore = if (watched.count() > 3) "LINK_MORE_VIDEO_WATCHED" else "",
                        items = contents)
                }
                else -> block
            }
        }

        val content = HomeContent(
            viewModel.headerContents,
            viewModel.itemViewMapper.getItemViews(
                mapped,
                ContentType.VIDEO,
                ContextType.HOME,
                null))

        // Emitting comes last, once every block has been mapped, so observers only see the
        // finished list.
        viewModel.uiState.emit(ListResult.Success(content))
    }
}
