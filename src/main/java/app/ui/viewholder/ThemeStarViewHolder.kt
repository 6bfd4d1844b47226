/*
 * Draws a theme tile for ThemeStarItem. The stroke always uses the secondary theme's main colour,
 * and only its width marks selection: getToPx(3) when selected, 0 otherwise. The font is loaded on
 * every bind, so no default typeface needs to be kept.
 */
package app.ui.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.ThemeStarItem
import app.ext2.resizeAndLoad
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemThemeStarBinding
import com.ldf.gulli.view.domain.enums.ContentType

class ThemeStarViewHolder(private val binding: ItemThemeStarBinding) : BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(fragment: Fragment, viewItem: ContentItem, listener: HomeActionListener, contentType: ContentType) {
        if (viewItem !is ThemeStarItem) return
        binding.root.setOnClickListener(ItemClickListener(listener, viewItem, contentType, this@ThemeStarViewHolder, 10))

        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = viewItem.height
            }
        }

        viewItem.content.let { item ->
            binding.apply {
                val background = selectedStroke.background as GradientDrawable
                // Mutated so the stroke set below applies to this tile's drawable rather than to
                // shared resource state.
                background.mutate()
                background.setStroke(
                    if (viewItem.isSelected) getToPx(3) else 0,
                    Color.parseColor(item.secondaryThemeColor.mainColor)
                )

                // Both branches set a font explicitly, which replaces any font left from an
                // earlier binding of this recycled holder.
                tvName.typeface = FontLoader.getFont(
                    ivTheme.context,
                    if (viewItem.isSelected) R.font.ndot_47 else R.font.ndot_55,
                )

                tvName.text = item.name

                ivTheme.resizeAndLoad(fragment, item.thumbnail)
            }
        }
    }
}
