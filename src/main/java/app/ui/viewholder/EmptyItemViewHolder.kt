/*
 * Holder for rows that show nothing; bind leaves the view as it is.
 */
package app.ui.viewholder

import android.view.View
import app.blocks.TypedItem

class EmptyItemViewHolder(view: View) : ContentAdapter.BaseHolder(view) {
    override fun bind(viewItem: TypedItem) {
    }
}
