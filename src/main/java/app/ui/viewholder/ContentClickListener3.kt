/*
 * Click listener for video episode rows. It sends the clicked EpisodeItem2's episode and tracking
 * info to the adapter's listener, along with the holder's current adapter position.
 */
package app.ui.viewholder

import android.view.View
import app.blocks.EpisodeItem2
import app.blocks.TypedItem

class ContentClickListener3(
    val adapter: ContentAdapter,
    val item: TypedItem,
    val holder: ContentAdapter.VideoEpisodeHolder,
    val tag: Int,
) :
    View.OnClickListener {
    /**
     * The position is read at click time, not bind time, so it follows later moves in the list; an
     * item that is not an EpisodeItem2 throws ClassCastException whatever the tag.
     */
    override fun onClick(v: View?) {

        // Every tag does the same thing: open the episode with the default content type.
        when (tag) {
            0 -> {
                adapter.listener.clickOnContent(
                    (item as EpisodeItem2).episode,
                    piano = (item as EpisodeItem2).pianoClickInfo,
                    position = holder.absoluteAdapterPosition
                )
            }
            1 -> {
                adapter.listener.clickOnContent(
                    (item as EpisodeItem2).episode,
                    piano = (item as EpisodeItem2).pianoClickInfo,
                    position = holder.absoluteAdapterPosition
                )
            }
            else -> {
                adapter.listener.clickOnContent(
                    (item as EpisodeItem2).episode,
                    piano = (item as EpisodeItem2).pianoClickInfo,
                    position = holder.absoluteAdapterPosition
                )
            }
        }
    }
}
