/*
 * Holds a view that binds nothing: bind ignores every argument, so the inflated layout stays as it
 * was created.
 */
package app.ui.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import com.ldf.gulli.view.domain.enums.ContentType

class EmptyViewHolder(view: View) : BlockAdapter.BlockViewHolder(view) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
    }
}
