package app.ui.viewholder

import androidx.recyclerview.widget.x_2
import app.blocks.TypedItem
import com.ldf.gulli.view.domain.enums.ContextType

class ContentDiffCallback(val contextType: ContextType) : x_2<TypedItem>() {

    override fun areItemsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        // In SEARCH context no two items ever match, so every item is treated as new.
        return contextType != ContextType.SEARCH && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TypedItem, newItem: TypedItem): Boolean {
        return contextType != ContextType.SEARCH && oldItem == newItem
    }
}
