/*
 * A single shared "more" tile over empty content that is sized by layout flags, not pixels.
 */
package app.blocks

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.ldf.gulli.view.domain.model.Content
import app.layout.ViewType as ContentKind

object MoreItem : ContentItem(ContentKind.MORE.code, Content.Companion.EMPTY) {

    override fun calculateHeight(context: Context): Int {
        // The width wraps its content and the height fills the parent, so the return value is the
        // MATCH_PARENT constant.
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        return height
    }

    override val id get(): String = "more"
}
