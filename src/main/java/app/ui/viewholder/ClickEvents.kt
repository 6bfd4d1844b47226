/*
 * Declares the click callbacks the content list reports. Each callback has an empty default body,
 * so an implementer overrides only the events it handles.
 */
package app.ui.viewholder

import app.analytics4.PianoClickInfo
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.Content

interface HomeActionListener {

    fun clickOnAdd(blockType: BlockType) {

    }

    fun clickOnAvatar(avatar: Avatar, position: Int) {

    }

    fun clickOnButton(buttonClicked: ButtonClick) {

    }

    /**
     * position has no default but follows defaulted parameters, so a caller that relies on the
     * defaults must pass it by name, for example clickOnContent(content, position = 3).
     */
    fun clickOnContent(
        content: Content,
        contentType: ContentType = ContentType.OTHER,
        piano: PianoClickInfo? = null,
        position: Int
    ) {

    }

    fun clickOnMore(
        linkMore: String,
        name: String,
        position: Int,
        contentType: ContentType
    ) {

    }

    fun clickOnPlaylistContent(
        content: Content,
        linkMore: String,
        piano: PianoClickInfo? = null,
        position: Int
    ) {

    }

    fun clickOnContentExtra(contentExtra: ContentExtra) {

    }
}
