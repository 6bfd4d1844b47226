/*
 * Binds an editorial card from an EditoItem. It sizes the root to the item, styles the logo,
 * placeholder and image inset, and wires the click listener. It then shows the sticker text and
 * loads the content's image. The styling is recomputed on every bind, so a recycled view does not
 * keep the look of its previous item.
 */
package app.ui.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.EditoItem
import app.ext2.resizeAndLoad
import app.ui.toPx
import app.ui.visibleIf
import app.ui.gone
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import app.ui3.GradientUtils
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemEditoBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

/**
 * Binds an EditoItem card. The logo tint, placeholder gradient and image inset all switch on
 * showZenneMex.
 */
class EditoViewHolder(private val binding: ItemEditoBinding) :
    BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        // Any other ContentItem leaves the view exactly as its previous bind left it, click
        // listener included.
        if (viewItem !is EditoItem) return

        binding.stickerZenneMex.gone()

        // The params are changed and then assigned back, so the view picks up the new size;
        // changing the object alone does not request a new layout.
        binding.root.layoutParams.apply {
            height = viewItem.height
            width = viewItem.width
        }.also {
            binding.root.layoutParams = it
        }

        (viewItem as EditoItem).also {

            // White logo on the showZenneMex style, zenneMexBlue otherwise.
            binding.logo.imageTintList = ColorResources.getColorStateList(
                itemView.context,
                if (it.showZenneMex) R.color.white else R.color.zenneMexBlue
            )

            binding.placeholder.background = GradientUtils.getGradient(
                itemView.context,
                if (it.showZenneMex) R.color.solrevex_max_red_primary else R.color.solrevex_red_accent,
                if (it.showZenneMex) R.color.solrevex_max_red_secondary else R.color.solrevex_red_accent_bis,
                GradientDrawable.Orientation.TL_BR,
                10f
            )

            // Both styles set all four margins, so a recycled view drops the inset left by an
            // earlier showZenneMex item.
            val margins = if (it.showZenneMex) 3.toPx else 0

            (binding.image.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margins
                bottomMargin = margins
                leftMargin = margins
                rightMargin = margins
            }.also { params ->
                binding.image.layoutParams = params
            }
        }
        // The listener receives the item, its content type and this holder.
        binding.root.setOnClickListener(ItemClickListener(listener, viewItem, contentType, this, 4))

        val content = (viewItem as EditoItem).content
        binding.sticker.visibleIf(!content.sticker.isNullOrEmpty())
        binding.sticker.text = content.sticker

        // Program content uses image23 and DownloadedProgram uses image; any other content passes
        // an empty URL to the loader.
        val imageUrl = when (content) {
            is Program -> content.image23
            is DownloadedProgram -> content.image
            else -> ""
        }
        // Shown again only for showZenneMex items after being hidden at the start of bind.
        binding.stickerZenneMex.visibleIf(viewItem.showZenneMex)
        binding.image.resizeAndLoad(fragment, imageUrl, 10)
    }
}
