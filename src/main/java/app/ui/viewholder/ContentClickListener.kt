/*
 * Click listener for an episode row. On click it passes the row's episode, its pianoClickInfo and
 * the holder's current adapter position to the owning ContentAdapter's listener through
 * clickOnContent.
 */
package app.ui.viewholder

import android.view.View
import app.blocks.EpisodeItem
import app.blocks.TypedItem

class ContentClickListener(
    _outer:ContentAdapter,
    _viewItem:TypedItem,
    _holder:ContentAdapter.EpisodeHolder,
    _kind:Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0, kind 1 and any other kind all make the same call. The cast to EpisodeItem throws
        // if the bound item is of another type.
        when(this.kind){
            0->{
                // The position is read when the click happens, not when the listener was built.
                owner.listener.clickOnContent((viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo, position = (holder as ContentAdapter.EpisodeHolder).absoluteAdapterPosition)
            }
            1->{
                owner.listener.clickOnContent((viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo, position = (holder as ContentAdapter.EpisodeHolder).absoluteAdapterPosition)
            }
            else->{
                owner.listener.clickOnContent((viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo, position = (holder as ContentAdapter.EpisodeHolder).absoluteAdapterPosition)
            }
        }
    }
    val kind:Int
    val owner:ContentAdapter
    val viewItem:TypedItem
    val holder:ContentAdapter.EpisodeHolder
    init {
        holder = _holder
        kind = _kind
        owner = _outer
        viewItem = _viewItem
    }
}
