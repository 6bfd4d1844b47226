/*
 * Routes a click to one of several adapters or fragments, chosen by an integer type code given at
 * construction. The owner, item and holder are stored untyped and only cast inside the branch for
 * that code, so a mismatched combination throws a ClassCastException at click time rather than at
 * construction. Each branch reads the holder's absolute adapter position when the click happens,
 * so it reflects the list at that moment, not when the row was bound.
 */
package app.home

import android.view.View
import app.blocks.AudioProgramListItem
import app.blocks.AudioPlaylistXlBlock
import app.blocks.ContentItem
import app.blocks.ContextualItem
import app.blocks.EpisodeXlItem
import app.blocks.GameXlItem
import app.blocks.ProgramXlItem
import app.ext2.performHapticFeedback
import app.profile2.ProfileAdapter
import programlist.ProgramListAdapter
import app.teasers.TeaserAdapter
import app.ui.viewholder.ContentAdapter
import app.ui.viewholder.EpisodeViewHolder
import app.ui.viewholder.GameXlViewHolder
import app.ui.viewholder.HomeActionListener
import app.ui.viewholder.PlaylistXlViewHolder
import app.ui.viewholder.ProgramXlViewHolder
import com.ldf.gulli.view.databinding.ChooseProfileItemBinding
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Teaser

class ContentClickListener(
    private val owner: Any,
    private val item: Any,
    private val holder: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 9 each expect a fixed owner, item and holder combination; any other code,
        // negative ones included, falls to the teaser adapter branch. For example, the slideshow
        // adapter builds this listener with code 0, a Teaser as item and its own view holder.
        when (type) {
            0 -> (owner as HomeSlideshowAdapter).onClickListener.invoke(
                item as Content,
                (holder as HomeSlideshowAdapter.SlideshowViewHolder).absoluteAdapterPosition)
            1 -> {
                // Only this branch gives haptic feedback, and it does so before the selection
                // callback. Here item is the row binding whose avatar view is passed, and holder
                // carries the Profile rather than a view holder.
                v.performHapticFeedback()
                (owner as ProfileAdapter).fragment.onProfileSelected((item as ChooseProfileItemBinding).avatarView, holder as Profile)
            }
            // Codes 2, 3 and 4 call the same fragment method and differ only in the item type the
            // content is taken from and in the view holder class.
            2 -> (owner as ProgramListAdapter).fragment.onClickContent(
                (item as ContentItem).content,
                (holder as ProgramListAdapter.PlaylistViewHolder).absoluteAdapterPosition)
            3 -> (owner as ProgramListAdapter).fragment.onClickContent(
                (item as AudioProgramListItem).content,
                (holder as ProgramListAdapter.AudioProgramViewHolder).absoluteAdapterPosition)
            4 -> (owner as ProgramListAdapter).fragment.onClickContent(
                item as Content,
                (holder as ProgramListAdapter.ProgramViewHolder).absoluteAdapterPosition)

            // RecyclerView listeners
            5 -> with(owner as ContentAdapter) {
                val itemLocal = item as AudioPlaylistXlBlock
                // Codes 5 to 8 follow one pattern: the XL item supplies both the content and its
                // click tracking info, which are passed by name to the adapter's listener with the
                // position.
                listener.clickOnContent(itemLocal.playlist, piano = itemLocal.pianoClickInfo, position = (holder as PlaylistXlViewHolder).absoluteAdapterPosition)
            }
            6 -> with(owner as ContentAdapter) {
                val itemLocal = item as EpisodeXlItem
                listener.clickOnContent(itemLocal.episode, piano = itemLocal.pianoClickInfo, position = (holder as ContentAdapter.VideoEpisodeXlHolder).absoluteAdapterPosition)
            }
            7 -> with(owner as ContentAdapter) {
                val itemLocal = item as GameXlItem
                listener.clickOnContent(itemLocal.game, piano = itemLocal.pianoClickInfo, position = (holder as GameXlViewHolder).absoluteAdapterPosition)
            }
            8 -> with(owner as ContentAdapter) {
                val itemLocal = item as ProgramXlItem
                listener.clickOnContent(itemLocal.program, piano = itemLocal.pianoClickInfo, position = (holder as ProgramXlViewHolder).absoluteAdapterPosition)
            }
            // item is cast once, and the smart cast lets item.linkMore and item.pianoClickInfo read
            // it as ContextualItem.
            9 -> (owner as HomeActionListener).clickOnPlaylistContent(
                (item as ContextualItem).content,
                item.linkMore,
                item.pianoClickInfo,
                (holder as EpisodeViewHolder).absoluteAdapterPosition)

            else -> (owner as TeaserAdapter).onClickListener.invoke(
                item as Teaser,
                (holder as TeaserAdapter.TeaserViewHolder).absoluteAdapterPosition)
        }
    }
}
