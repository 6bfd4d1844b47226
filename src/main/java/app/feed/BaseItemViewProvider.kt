/*
 * Turns a list of episodes into layout items and provides a shared helper that measures each item
 * before adding it. The label overload forwards with a dark card. The base card-style version
 * returns an empty list, so subclasses override it.
 */
package app.feed

import android.content.Context
import app.blocks.LayoutItem
import app.style.CardStyle
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode

abstract class BaseItemViewProvider {

    companion object {
        fun <T : LayoutItem> addItemView(list: MutableList<T>, context: Context, itemView: T) {
            // Height is computed before the item is added, so every item in the list has had
            // calculateHeight run.
            itemView.calculateHeight(context)
            list.add(itemView)
        }
    }

    open suspend fun getItemViews(list: List<Episode>,type: ContentType, context: ContextType, label: String? = null): List<LayoutItem> {
        return getItemViews(list,type, card = CardStyle.DARK, context = context)
    }

    open suspend fun getItemViews(list: List<Episode>,type: ContentType,card: CardStyle = CardStyle.DARK,context: ContextType = ContextType.UNKNOWN): List<LayoutItem> {
        return emptyList()
    }

}
