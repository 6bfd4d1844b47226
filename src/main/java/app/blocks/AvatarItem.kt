/*
 * Wraps an avatar with two display flags. Its height is a fixed 139 converted by toPx, and the
 * context is ignored.
 */
package app.blocks

import android.content.Context
import app.ext2.lowerCaseAndRemoveSpace
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.domain.model.Avatar

class AvatarItem(override val content: Avatar, val selected: Boolean = false, val settling: Boolean = false) : ContentItem(ItemKinds.AVATAR.code, content) {

    override fun calculateHeight(context: Context): Int {
        return 139.toPx
    }

    /**
     * No separator follows "avatar", unlike the other ids in this package.
     */
    override val id get() = "avatar" + content.name.lowerCaseAndRemoveSpace()

}
