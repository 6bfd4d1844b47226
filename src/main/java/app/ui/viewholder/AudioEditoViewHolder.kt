/*
 * Binds an audio editorial block into its card, and skips any item that is not an AudioEditoItem.
 * The card and image sizes come from the item. The title, subtitle, image and sticker come from
 * the item's content. A tap is passed on through an ItemClickListener.
 */
package app.ui.viewholder

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.billing.AppConfig
import app.blocks.AudioEditoItem
import app.blocks.ContentItem
import app.ext2.load
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ItemAudioEditoBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class AudioEditoViewHolder(private val binding: ItemAudioEditoBinding) :
    BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType
    ) {
        // A non-matching item leaves the views untouched, so they keep whatever the previous bind
        // set.
        if (viewItem !is AudioEditoItem) {
            return
        }

        binding.root.setOnClickListener { view ->
            ItemClickListener(listener, viewItem, contentType, this, 2).onClick(view)
        }

        binding.root.updateLayoutParams {
            this.height = viewItem.height
            this.width = viewItem.width
        }

        // The image is a square whose side is imageWidth, matching the square size requested from
        // getResizedImageUrl below.
        binding.image.updateLayoutParams {
            this.height = viewItem.imageWidth
            this.width = viewItem.imageWidth
        }

        val content = viewItem.content
        binding.tvTitle.text = content.name
        binding.tvSubtitle.text = content.subtitle

        // Only Program and DownloadedProgram supply an image; any other content type passes an
        // empty string to the resize call.
        val imageUrl = when (content) {
            is Program -> content.imageSquared
            is DownloadedProgram -> content.image
            else -> ""
        }

        binding.image.load(
            fragment,
            AppConfig.getResizedImageUrl(
                imageUrl, viewItem.imageWidth,
                viewItem.imageWidth
            ), radius = 10
        )

        // A blank sticker hides the label, and its text is still set either way.
        binding.sticker.visibleIf(content.sticker.isNotBlank())
        binding.sticker.text = content.sticker
    }
}
