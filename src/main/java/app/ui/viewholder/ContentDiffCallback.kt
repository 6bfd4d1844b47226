/*
 * Tells DiffUtil how to match list items by id and compare them by equality, except in the search
 * context.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.DiffUtil
import app.blocks.TypedItem
import com.ldf.gulli.view.domain.enums.ContextType

class ContentDiffCallback(val contextType: ContextType) : DiffUtil.ItemCallback<TypedItem>() {

    override fun areItemsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        // In the SEARCH context no two items ever match, so every update is treated as removals
        // and inserts rather than moves or changes.
        return contextType != ContextType.SEARCH && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        return contextType != ContextType.SEARCH && oldItem == newItem
    }
}
