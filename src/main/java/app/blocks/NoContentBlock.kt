/*
 * Picks the image and texts for an empty profile section from two flags: whether bookmarks exist
 * and whether downloads exist. The choice is made once, at construction.
 */
package app.blocks

import text.TextMessage
import app.layout.ViewType
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType

class NoContentBlock(val hasBookmark: Boolean = false, val hasDownload: Boolean = false) : TypedItem(ViewType.PROFILE_NO_CONTENT.code, BlockType.UNKNOWN) {

    override val id: String
        get() = "profile_no_content"

    var displayInfo = false
    var image: Int
    lateinit var title: TextMessage
    lateinit var subtitle: TextMessage

    /**
     * Every branch assigns image, which is needed because it has no initializer. The last branch
     * leaves title and subtitle unset, so reading them throws
     * UninitializedPropertyAccessException.
     */
    init {
        when {
            !hasBookmark && !hasDownload -> {
                displayInfo = true
                image = R.drawable.img_content_empty_no_bookmark_no_download
                title = TextMessage.Resource(R.string.main_no_content_bookmark_download_title)
                subtitle = TextMessage.Resource(R.string.main_no_content_bookmark_download_subtitle)
            }
            // Only this case and the both-true case leave displayInfo false.
            !hasBookmark && hasDownload -> {
                displayInfo = false
                image = R.drawable.img_content_empty_no_bookmark_can_download
                title = TextMessage.Resource(R.string.main_no_content_bookmark_title)
                subtitle = TextMessage.Resource(R.string.main_no_content_bookmark_subtitle)
            }
            // The earlier branches already took every case with no bookmark, so reaching here
            // means a bookmark exists but no download does.
            !hasDownload -> {
                displayInfo = true
                image = R.drawable.img_content_empty_no_download_no_bookmark
                title = TextMessage.Resource(R.string.main_no_content_download_title)
                subtitle = TextMessage.Resource(R.string.main_no_content_download_subtitle)
            }
            else -> {
                // Both flags are true, so there is nothing to show. The -1 marks the absence of an
                // image, and displayInfo stays false.
                image = -1
            }
        }
    }
}
