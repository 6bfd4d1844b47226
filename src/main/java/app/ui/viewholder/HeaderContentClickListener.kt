/*
 * Click listener for a ProgramEpisodeHolder row. On click it passes the row's episode, its
 * pianoClickInfo and the holder's adapter position to the owning ContentAdapter's listener through
 * clickOnContent.
 */
package app.ui.viewholder

import android.view.View
import app.blocks.EpisodeItem
import app.blocks.TypedItem

class HeaderContentClickListener(
    _outer: ContentAdapter,
    _viewItem: TypedItem,
    _holder: ContentAdapter.ProgramEpisodeHolder,
    _kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // All three branches, for kind 0, kind 1 and any other kind, make the same call.
        when (this.kind) {
            0 -> {
                // viewItem must be an EpisodeItem or the cast throws. absoluteAdapterPosition is
                // read at click time, so it reflects moves made after binding.
                owner.listener.clickOnContent(
                    (viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo,
                    position = (holder as ContentAdapter.ProgramEpisodeHolder).absoluteAdapterPosition
                )
            }

            1 -> {
                owner.listener.clickOnContent(
                    (viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo,
                    position = (holder as ContentAdapter.ProgramEpisodeHolder).absoluteAdapterPosition
                )
            }

            else -> {
                owner.listener.clickOnContent(
                    (viewItem as EpisodeItem).episode,
                    piano = viewItem.pianoClickInfo,
                    position = (holder as ContentAdapter.ProgramEpisodeHolder).absoluteAdapterPosition
                )
            }
        }
    }

    val kind: Int
    val owner: ContentAdapter
    val viewItem: TypedItem
    val holder: ContentAdapter.ProgramEpisodeHolder

    init {
        holder = _holder
        kind = _kind
        owner = _outer
        viewItem = _viewItem
    }
}
