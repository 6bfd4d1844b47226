/*
 * Shows the content items of one block in a RecyclerView, choosing the item layout from the
 * adapter's block type and content type. getItemViewType gives every item the block type's key,
 * except a MoreItem, which gets a reserved type. onCreateViewHolder maps that key back to a
 * BlockType and inflates the matching binding and holder. onBindViewHolder then passes each holder
 * the fragment, the item, the listener and the content type. Avatar items also carry selected and
 * settling flags, and canClick reads the settling flags across the whole current list.
 */
package app.ui.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.blocks.AvatarItem
import app.blocks.ContentItem
import app.blocks.MoreItem
import app.ext2.viewBinding
import app.ui.classiccolor.ColorDiffCallback
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.AvatarItemBinding
import com.ldf.gulli.view.databinding.EmptyBinding
import com.ldf.gulli.view.databinding.ItemAudioEditoBinding
import com.ldf.gulli.view.databinding.ItemEdito1ContextualBinding
import com.ldf.gulli.view.databinding.ItemEditoBinding
import com.ldf.gulli.view.databinding.ItemGameHorizontalBinding
import com.ldf.gulli.view.databinding.ItemGameVerticalBinding
import com.ldf.gulli.view.databinding.ItemMoreBinding
import com.ldf.gulli.view.databinding.ItemProfileBinding
import com.ldf.gulli.view.databinding.ItemThemeClassicBinding
import com.ldf.gulli.view.databinding.ItemThemeStarBinding
import com.ldf.gulli.view.databinding.PlaylistItemBinding
import com.ldf.gulli.view.databinding.TopHeroItemBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType

/**
 * Block type and content type are fixed for the adapter's lifetime, so every non-More item in one
 * adapter uses the same layout.
 */
class BlockAdapter(
    private val fragment: Fragment,
    private val blockType: BlockType,
    private val contentType: ContentType,
    private val listener: HomeActionListener
) : ListAdapter<ContentItem, BlockAdapter.BlockViewHolder>(ColorDiffCallback(5)) {

    /**
     * One bind signature for all holders lets onBindViewHolder bind any holder without knowing its
     * concrete class.
     */
    abstract class BlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            fragment: Fragment,
            viewItem: ContentItem,
            listener: HomeActionListener,
            contentType: ContentType
        )
    }

    // Clicks are blocked while an avatar is being applied
    fun canClick() = currentList.all { it !is AvatarItem || !it.settling }

    /**
     * At most two view types come out of one adapter: the block type's key and MORE_BUTTON_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is MoreItem -> MORE_BUTTON_TYPE
            else -> {
                blockType.key
            }
        }
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val item = currentList[position]
        // The MoreViewHolder's blockType is assigned only after bind returns, so code run inside
        // this bind call cannot see the value set below.
        holder.bind(fragment, item, listener, contentType)
        if (holder is MoreViewHolder) {
            holder.blockType = blockType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        // viewType is whatever getItemViewType returned, so it is either the reserved More value
        // or a BlockType key.
        return if (viewType == MORE_BUTTON_TYPE) {
            val binding = parent.viewBinding(ItemMoreBinding::inflate)
            MoreViewHolder(binding)
        } else {
            val blockType = BlockType.fromKey(viewType)
            when (blockType) {
                BlockType.PERSO_WATCHED, BlockType.EDITO_CONTEXTUAL -> {
                    // Both content types get the same contextual layout here.
                    if (contentType == ContentType.AUDIO)
                        EpisodeViewHolder(parent.viewBinding(ItemEdito1ContextualBinding::inflate))
                    else
                        EpisodeViewHolder(parent.viewBinding(ItemEdito1ContextualBinding::inflate))
                }

                BlockType.TOP_HERO -> {
                    val binding = parent.viewBinding(TopHeroItemBinding::inflate)
                    TopHeroViewHolder(binding)
                }

                // Audio content gets the audio layout. Every other content type, including video,
                // gets the standard edito layout.
                BlockType.EDITO, BlockType.SIMILAR, BlockType.SEARCH_VIDEO, BlockType.SEARCH_AUDIO, BlockType.PERSO_BOOKMARK ->
                    if (contentType == ContentType.AUDIO) {
                        val binding = parent.viewBinding(ItemAudioEditoBinding::inflate)
                        AudioEditoViewHolder(binding)
                    } else {
                        val binding = parent.viewBinding(ItemEditoBinding::inflate)
                        EditoViewHolder(binding)
                    }

                BlockType.PLAYLIST -> {
                    val binding = parent.viewBinding(PlaylistItemBinding::inflate)
                    PlaylistItemViewHolder(binding)
                }

                BlockType.PROFILES -> {
                    val binding = parent.viewBinding(ItemProfileBinding::inflate)
                    ProfileViewHolder(binding)
                }

                BlockType.AVATAR_LIST -> {
                    val binding = parent.viewBinding(AvatarItemBinding::inflate)
                    AvatarViewHolder(binding)
                }

                BlockType.THEME_CLASSIC -> {
                    val binding = parent.viewBinding(ItemThemeClassicBinding::inflate)
                    ThemeClassicViewHolder(binding)
                }

                BlockType.THEME_STAR -> {
                    val binding = parent.viewBinding(ItemThemeStarBinding::inflate)
                    ThemeStarViewHolder(binding)
                }

                BlockType.GAMING_HORIZONTAL -> {
                    val binding = parent.viewBinding(ItemGameHorizontalBinding::inflate)
                    GameHorizontalViewHolder(binding)
                }

                BlockType.SEARCH_GAME -> {
                    val binding = parent.viewBinding(ItemGameVerticalBinding::inflate)
                    GameVerticalViewHolder(binding)
                }

                else -> {
                    val binding = parent.viewBinding(EmptyBinding::inflate)
                    EmptyViewHolder(binding.root)
                }
            }
        }
    }

    /**
     * Declared inner so that it can pass the enclosing adapter to ItemClickListener.
     */
    inner class AvatarViewHolder(val binding: AvatarItemBinding) : BlockViewHolder(binding.root) {
        override fun bind(
            fragment: Fragment,
            viewItem: ContentItem,
            listener: HomeActionListener,
            contentType: ContentType
        ) {
            // Non-avatar items are ignored, so the views keep whatever the previous bind left on
            // them.
            if (viewItem !is AvatarItem) return

            binding.avatarView.setAvatar(fragment, viewItem.content)
            // Example: while an avatar is settling it is drawn at 0.7 alpha with the loader shown,
            // and at 1.0 with the loader hidden once settling ends.
            binding.avatarView.alpha = if (viewItem.settling) 0.7f else 1f

            binding.loader.visibleIf(viewItem.settling)
            binding.icSelected.visibleIf(viewItem.selected)

            // A new listener is created on every bind, so a recycled holder reports the item it
            // currently shows rather than an earlier one.
            binding.avatarView.setOnClickListener(
                ItemClickListener(
                    this@BlockAdapter,
                    listener,
                    viewItem,
                    this,
                    3
                )
            )
        }

    }

    companion object {
        /**
         * Must differ from every BlockType key. If a key equalled 999, that block's items would be
         * inflated as More buttons.
         */
        private const val MORE_BUTTON_TYPE: Int = 999
    }
}
