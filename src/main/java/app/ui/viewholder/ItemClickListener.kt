/*
 * One click listener class is shared by many holders, and its integer tag decides how the untyped
 * adapter, value and info fields are cast and which listener call is made. Tags 0 and 1 go through
 * a ContentAdapter's listener with a game or an audio playlist. Tag 3 is an avatar click that is
 * checked before it is sent on. Every other tag calls HomeActionListener.clickOnContent with an
 * item's content, a content type, tracking info and a position. Each holder must build the
 * listener with exactly the types its tag expects, because a wrong type fails with
 * ClassCastException only when the view is clicked.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.PianoClickInfo
import app.blocks.AudioEditoItem
import app.blocks.AvatarItem
import app.blocks.EditoItem
import app.blocks.GameHorizontalItem
import app.blocks.GameSquareItem
import app.blocks.PlaylistItem
import app.blocks.ProfileBlock
import app.blocks.ThemeClassicItem
import app.blocks.ThemeStarItem
import app.blocks.TopHeroItem
import app.ext2.bounce
import app.ext2.performHapticFeedback
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.solrevex.view.domain.model.Game

/**
 * Shared click listener; [tag] tells which kind of holder was clicked and how
 * [adapter], [value] and [info] are to be read.
 */
class ItemClickListener(
    val adapter: Any,
    val value: Any?,
    val info: Any?,
    val holder: RecyclerView.ViewHolder,
    val tag: Int
) : View.OnClickListener {
    /**
     * Each branch reads the position from the holder at click time, so it matches the adapter's
     * current order even after the list has changed.
     */
    override fun onClick(v: View) {
        when (tag) {
            // GamePairViewHolder uses tag 0; value must be a Game and info a nullable
            // PianoClickInfo.
            0 ->
                (adapter as ContentAdapter).listener.clickOnContent(
                    value as Game,
                    piano = info as PianoClickInfo?,
                    position = (holder as GamePairViewHolder).absoluteAdapterPosition
                )
            // Tag 1 expects a PlaylistPairViewHolder and an AudioPlaylist value.
            1 ->
                (adapter as ContentAdapter).listener.clickOnContent(
                    value as AudioPlaylist,
                    piano = info as PianoClickInfo?,
                    position = (holder as PlaylistPairViewHolder).absoluteAdapterPosition
                )
            // Here value is the AudioEditoItem and info the ContentType; after the first cast,
            // value is smart-cast, so its tracking info is read without casting again.
            2 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as AudioEditoItem).content,
                    info as ContentType,
                    value.pianoClickInfo,
                    (holder as AudioEditoViewHolder).absoluteAdapterPosition
                )
            // Tag 3 swaps roles: adapter is the BlockAdapter of the avatar block, value the
            // listener and info the avatar item.
            3 ->
                if ((adapter as BlockAdapter).canClick()) {
                    // Haptic feedback and the bounce run before the listener is called, and only
                    // for accepted clicks.
                    v.performHapticFeedback()
                    v.bounce()
                    (value as HomeActionListener).clickOnAvatar(
                        (info as AvatarItem).content,
                        (holder as BlockAdapter.AvatarViewHolder).absoluteAdapterPosition
                    )
                }
            4 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as EditoItem).content,
                    info as ContentType,
                    (value as EditoItem).pianoClickInfo,
                    (holder as EditoViewHolder).absoluteAdapterPosition
                )
            5 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as GameSquareItem).content,
                    info as ContentType,
                    (value as GameSquareItem).pianoClickInfo,
                    (holder as GameVerticalViewHolder).absoluteAdapterPosition
                )
            6 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as GameHorizontalItem).content,
                    info as ContentType,
                    (value as GameHorizontalItem).pianoClickInfo,
                    (holder as GameHorizontalViewHolder).absoluteAdapterPosition
                )
            7 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as PlaylistItem).content,
                    info as ContentType,
                    (value as PlaylistItem).pianoClickInfo,
                    (holder as PlaylistItemViewHolder).absoluteAdapterPosition
                )
            // Profile clicks send null tracking info, unlike every other HomeActionListener
            // branch.
            8 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as ProfileBlock).content,
                    info as ContentType,
                    null,
                    (holder as ProfileViewHolder).absoluteAdapterPosition
                )
            9 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as ThemeClassicItem).content,
                    info as ContentType,
                    (value as ThemeClassicItem).pianoClickInfo,
                    (holder as ThemeClassicViewHolder).absoluteAdapterPosition
                )
            // Tag 10 expects a ThemeStarViewHolder; any tag above 10 or below 0 falls to the
            // TopHeroItem branch.
            10 ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as ThemeStarItem).content,
                    info as ContentType,
                    (value as ThemeStarItem).pianoClickInfo,
                    (holder as ThemeStarViewHolder).absoluteAdapterPosition
                )
            else ->
                (adapter as HomeActionListener).clickOnContent(
                    (value as TopHeroItem).content,
                    info as ContentType,
                    (value as TopHeroItem).pianoClickInfo,
                    (holder as TopHeroViewHolder).absoluteAdapterPosition
                )
        }
    }

}
