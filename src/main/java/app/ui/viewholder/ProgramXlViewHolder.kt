/*
 * Binds a ProgramXlItem into a large program card whose logo tint, gradient placeholder, image
 * margin and sticker all follow showZenneMex. Each of these is set on every bind, so a recycled
 * holder carries none of them over from the previous item. Clicks go through a
 * ContentClickListener.
 */
package app.ui.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.billing.AppConfig
import app.home.ContentClickListener
import app.blocks.ProgramXlItem
import app.blocks.TypedItem
import app.ext2.load
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import app.ui.toPx
import app.ui.visibleIf
import app.ui3.GradientUtils
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemProgramXlBinding

internal class ProgramXlViewHolder(adapter: ContentAdapter, binding: ItemProgramXlBinding) : ContentAdapter.BaseHolder(binding.root) {
    val adapter = adapter
    val binding = binding

    override fun bind(viewItem: TypedItem) {
        // Any other item type returns before anything is bound, leaving the holder's previous
        // content.
        if (viewItem !is ProgramXlItem) return
        val binding = binding

        binding.applyItemLayout(viewItem)

        // showZenneMex picks light-theme colors for the logo tint and gradient, dark-theme colors
        // otherwise.
        binding.logo.imageTintList = ColorResources.getColorStateList(itemView.context, if (viewItem.showZenneMex) R.color.md_theme_light_onSurface else R.color.md_theme_dark_background)
        binding.placeholder.background = GradientUtils.getGradient(
            itemView.context,
            if (viewItem.showZenneMex) R.color.md_theme_extendedLight_gradient1 else R.color.md_theme_extendedDark_gradient1,
            if (viewItem.showZenneMex) R.color.md_theme_extendedLight_gradient2 else R.color.md_theme_extendedDark_gradient2,
            GradientDrawable.Orientation.TL_BR,
            20f
        )

        // 3dp inset on every side under ZenneMex, else none. It is set on every bind so a recycled
        // holder never keeps an old margin.
        val margin = if (viewItem.showZenneMex) 3.toPx else 0
        binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = margin
            bottomMargin = margin
            leftMargin = margin
            rightMargin = margin
        }

        // A new listener is attached on each bind, so a click always reports the item currently
        // bound.
        binding.root.setOnClickListener(
            ContentClickListener(
                adapter, viewItem, this, 8
            )
        )

        // Requests the image resized to the item's imageWidth by its height.
        binding.image.load(adapter.fragment, AppConfig.getResizedImageUrl(viewItem.imageUrl, viewItem.imageWidth, viewItem.height), 20)
        // The sticker is shown only under ZenneMex.
        binding.stickerZenneMex.visibleIf(viewItem.showZenneMex)
    }
}
