/*
 * Sends every home-list click to the parent fragment's view model cast as ContentViewModel, so any
 * click throws if the parent's view model is not one. Content and playlist clicks first fire the
 * parent's click tracking. Clicks inside a search block also report the current query and result
 * state.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import app.analytics4.PianoClickInfo
import app.search.SearchViewModel

class ClickDelegate(val parent: BlockListFragment<*, *>) : HomeActionListener {

    override fun clickOnAdd(blockType: BlockType) {
        (parent.viewModel as ContentViewModel).clickOnAdd(blockType)
    }

    override fun clickOnAvatar(avatar: Avatar, position: Int) {
        (parent.viewModel as ContentViewModel).clickOnAvatar(avatar, position)
    }

    override fun clickOnButton(buttonClicked: ButtonClick) {
        (parent.viewModel as ContentViewModel).clickOnButton(buttonClicked)
    }

    override fun clickOnContent(
        content: Content,
        contentType: ContentType,
        piano: PianoClickInfo?,
        position: Int
    ) {
        // The search path runs only when click info is present and marks a search block. With null
        // info, the else branch tracks the click with a null placement.
        if (piano != null && piano.isSearchBlockType) {
            // A view model that is not a SearchViewModel yields an empty query here and false for
            // the result flag below.
            val searchText =
                ((parent.viewModel as ContentViewModel) as? SearchViewModel)?.searchText ?: ""

            val isEmpty =
                ((parent.viewModel as ContentViewModel) as? SearchViewModel)?.isResultWithData ?: false
            parent.initSearchClick(searchText, piano.position, isEmpty)

            parent.initTrackClickEvent(
                content.name,
                piano.detailedPlacement,
                position
            )
        } else {
            parent.initTrackClickEvent(content.name, piano?.detailedPlacement, position)
        }

        (parent.viewModel as ContentViewModel).clickOnContent(content, contentType, position)
    }

    override fun clickOnMore(linkMore: String, name: String, position: Int, contentType: ContentType) {
        (parent.viewModel as ContentViewModel).clickOnMore(linkMore, name, position, contentType)
    }

    override fun clickOnPlaylistContent(
        content: Content,
        linkMore: String,
        piano: PianoClickInfo?,
        position: Int
    ) {

        // Only Episode contents are tracked and forwarded; any other content is dropped with no
        // effect.
        if (content is Episode) {
            parent.initTrackClickEvent(content.name, piano?.detailedPlacement, position)

            (parent.viewModel as ContentViewModel).clickOnPlaylistContent(content, linkMore)
        }
    }

    override fun clickOnContentExtra(contentExtra: ContentExtra) {
        (parent.viewModel as ContentViewModel).clickOnContentExtra(contentExtra)
    }
}
