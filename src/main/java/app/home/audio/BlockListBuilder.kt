/*
 * Rebuilds the home audio list from the cached blocks and publishes it as a success state.
 * Personal blocks with the "favoris" or "repriselecture" view are copied with the current audio
 * bookmarks or watched items, and every other block passes through unchanged. The result, together
 * with the slideshow, is turned into view items by the view item factory.
 */
package app.home.audio

import app.ext2.reduce
import app.home2.HomeContent
import app.result.ListResult2 as ListResult
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import oc.x_2

private suspend fun blockListBuilder(viewModel: HomeViewModel) {
    // Personal blocks get their items from the local bookmarks and watched lists
    val filteredBlocks = viewModel.blocks.map { block ->
        when {
            // A "more" link is set only when there are more than three bookmarks: four bookmarks
            // give the link key, three give an empty string.
            block.type == BlockType.PERSO.value && block.view == "favoris" -> {
                block.copy(
                    linkMore = if (viewModel.audioBookmarks.size > 3) {
                        "LINK_MORE_AUDIO_BOOKMARK"
                    } else {
                        ""
                    },
                    items = x_2.S0(viewModel.audioBookmarks).reduce(8),
                )
            }
            // Same rule as the favorites block, applied to the watched list with its own link key.
            block.type == BlockType.PERSO.value && block.view == "repriselecture" -> {
                block.copy(
                    linkMore = if (viewModel.audioWatched.size > 3) {
                        "LINK_MORE_AUDIO_WATCHED"
                    } else {
                        ""
                    },
                    items = x_2.S0(viewModel.audioWatched).reduce(8),
                )
            }
            else -> block
        }
    }
    // Assigning the state replaces any loading or failure state shown before, and no item listener
    // is passed for this context.
    viewModel.mutableUiState.value = ListResult.Success(
        data = HomeContent(
            slideshow = viewModel.slideshow,
            viewItems = viewModel.viewItemFactory.getItemViews(
                blocks = filteredBlocks,
                contentType = ContentType.AUDIO,
                contextType = ContextType.HOME,
                customItemBlockListener = null,
            ),
        ),
    )
}
