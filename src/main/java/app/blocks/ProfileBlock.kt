/*
 * Wraps a profile as a content item whose size is fixed by dimension resources.
 */
package app.blocks

import android.content.Context
import app.layout.ViewType as ContentKind
import app.ui.dimensInPx
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Profile

class ProfileBlock(
    override val content: Profile
) : ContentItem(ContentKind.PROFILE.code, content) {

    override val id: String
        get() = "profile_${content.id}"

    /**
     * The sizes come from resources and do not depend on the screen. Both are stored, but only the
     * height is returned.
     */
    override fun calculateHeight(context: Context): Int {
        height = context.dimensInPx(R.dimen.profile_avatar_height)
        width = context.dimensInPx(R.dimen.profile_avatar_width)
        return height
    }
}
