/*
 * Shows content items in a RecyclerView using one of three layouts, picked by each item's runtime
 * type: audio playlists, audio programs, and everything else as programs. setItems hands a list to
 * ListAdapter to diff. getItemViewType maps each item to a ProgramViewType ordinal,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder calls that holder's bind.
 * Holders are inner classes so they can reach the fragment, which they pass to the image loaders,
 * and the adapter, which they pass to each ContentClickListener. Holders are recycled, so each
 * bind rewrites every view it may have changed for an earlier item.
 */
package programlist

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConfig
import app.blocks.AudioPlaylistListItem
import app.blocks.AudioProgramListItem
import app.blocks.ContentItem
import app.blocks.ProgramListItem
import app.ext2.load
import app.ext2.resizeAndLoad
import app.home.ContentClickListener
import app.ui.classiccolor.ColorDiffCallback
import app.ui3.GradientUtils
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import app.ui.color
import app.ui.getToPx
import app.ui.gone
import app.ui.visibleIf
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemAudioProgramListBinding
import com.ldf.gulli.view.databinding.ItemPlaylistListBinding
import com.ldf.gulli.view.databinding.ProgramListItemBinding
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment

class ProgramListAdapter(val fragment: ProgramListFragment) :
    ListAdapter<ContentItem, ProgramListAdapter.ViewHolder>(ColorDiffCallback<ContentItem>(3)) {

    /**
     * The ordinal returned here is the viewType that onCreateViewHolder compares against. Any item
     * that is neither audio type gets PROGRAM, whether or not it is a ProgramListItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is AudioPlaylistListItem -> ProgramViewType.AUDIO_PLAYLIST.ordinal
            is AudioProgramListItem -> ProgramViewType.AUDIO_PROGRAM.ordinal
            else -> ProgramViewType.PROGRAM.ordinal
        }
    }

    /**
     * ListAdapter ignores a list that is the same instance as the current one, so callers must
     * pass a new list for changes to show. The diff runs off the main thread, and currentList
     * changes only when it is applied.
     */
    fun setItems(items: List<ContentItem>) {
        submitList(items)
    }

    /**
     * Each subclass's bind checks the item's type itself and does nothing for any other type,
     * leaving the views as they were.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ContentItem)
    }

    /**
     * Any viewType other than the two audio ordinals falls through to the program layout.
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == ProgramViewType.AUDIO_PROGRAM.ordinal) {
            return AudioProgramViewHolder(
                ItemAudioProgramListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == ProgramViewType.AUDIO_PLAYLIST.ordinal) {
            return PlaylistViewHolder(
                ItemPlaylistListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            return ProgramViewHolder(
                ProgramListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Counts the list most recently applied by ListAdapter, not one still being diffed.
     */
    override fun getItemCount(): Int = currentList.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val program = currentList[position]
        holder.bind(program)
    }


    inner class PlaylistViewHolder(private val binding: ItemPlaylistListBinding) :
        ViewHolder(binding.root) {
        override fun bind(item: ContentItem) {
            if (item is AudioPlaylistListItem) {
                // The listener gets the whole list item, this holder and the number 2. The audio
                // program holder passes 3 and the program holder passes 4.
                binding.root.setOnClickListener(ContentClickListener(this@ProgramListAdapter, item, this, 2))
                // Row height comes from the item and is set on every bind, since a recycled row
                // may still carry another item's height.
                binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = item.height
                }

                val model = item.content

                binding.tvTitle.text = model.name
                binding.tvCountEpisodes.text = model.availableEpisodesFormatted
                // The same imageSize is passed for width and height, so AppConfig is asked for a
                // square image.
                val image = item.imageSize
                binding.image.load(
                    fragment,
                    AppConfig.getResizedImageUrl(model.image, image, image)
                )

                // The avatar background is a top-right to bottom-left gradient between the
                // playlist's own start and end colors, resolved through the row's context.
                binding.avatarBackground.background = GradientUtils.getGradient(
                    binding.root.context,
                    binding.root.context.color(model.startColor),
                    binding.root.context.color(model.endColor),
                    GradientDrawable.Orientation.TR_BL,
                    10f, 10f, 10f, 10f
                )
            }
        }
    }

    inner class AudioProgramViewHolder(private val binding: ItemAudioProgramListBinding) :
        ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind(item: ContentItem) {
            if (item is AudioProgramListItem) {
                binding.root.setOnClickListener(ContentClickListener(this@ProgramListAdapter, item, this, 3))
                binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = item.height
                }
                val model = item.content
                binding.tvTitle.text = model.name
                binding.tvSubtitle.text = model.subtitle
                binding.image.resizeAndLoad(fragment, item.getImage(), 10)
                // A null or blank sticker hides the view. Visibility and text are set on every
                // bind, so a recycled row never keeps an earlier item's sticker.
                binding.sticker.visibleIf(!model.sticker.isNullOrBlank())
                binding.sticker.text = model.sticker
            }
        }
    }

    inner class ProgramViewHolder(private val binding: ProgramListItemBinding) :
        ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: ContentItem) {
            if (item is ProgramListItem) {
                // This flag drives the logo tint (green_700 or grey_300), the placeholder
                // gradient, the image margins and the stickerZenneMex view below.
                val showZenneMex = item.getShowZenneMex()
                val paddingValue = 3

                // It is hidden first and made visible again at the end only when showZenneMex is
                // true.
                binding.stickerZenneMex.gone()

                binding.logo.imageTintList = ColorResources.getColorStateList(
                    itemView.context,
                    if (showZenneMex) R.color.green_700 else R.color.grey_300
                )

                // Gradient start and end colors are given as color resource ids
                binding.placeholder.background = GradientUtils.getGradient(
                    itemView.context,
                    if (showZenneMex) 2131100540 else 2131100543,
                    if (showZenneMex) 2131100541 else 2131100542,
                    GradientDrawable.Orientation.TL_BR, 10f
                )

                // With the flag set, each margin is getToPx(3). Otherwise all four margins are
                // reset to 0, so a recycled row loses margins left by an earlier item.
                val padding = if (showZenneMex) getToPx(paddingValue) else 0
                binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = padding
                    bottomMargin = padding
                    leftMargin = padding
                    rightMargin = padding
                }

                val program = item.content

                binding
                    .root
                    .apply {
                        // Unlike the two audio holders, this listener gets the item's content
                        // rather than the list item itself.
                        setOnClickListener(ContentClickListener(this@ProgramListAdapter, program, this@ProgramViewHolder, 4))
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            height = item.height
                        }
                    }

                // The sticker view is hidden first and shown only for a Program whose sticker is
                // non-null; blank text keeps it hidden.
                binding.sticker.gone()
                if (program is Program) {
                    val sticker = program.sticker
                    if (sticker != null) {
                        binding.sticker.visibleIf(!sticker.isNullOrBlank())
                        binding.sticker.text = sticker
                    }
                }

                // The flag is read again from the item here rather than reusing showZenneMex.
                binding.stickerZenneMex.visibleIf(item.getShowZenneMex())
                binding.image.resizeAndLoad(fragment, item.getImage(), 10)
            }
        }
    }

}
