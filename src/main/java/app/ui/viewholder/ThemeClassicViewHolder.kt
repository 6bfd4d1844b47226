/*
 * Draws a selectable theme tile for ThemeClassicItem. The thumbnail is tinted with the theme's
 * main colour. A selected tile gets a stroke in that colour and the ndot_47 font. The typeface
 * read at construction is kept, so an unselected bind can restore it after a recycled holder was
 * earlier bound as selected.
 */
package app.ui.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.ThemeClassicItem
import app.ext2.resizeAndLoad
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemThemeClassicBinding
import com.ldf.gulli.view.domain.enums.ContentType

class ThemeClassicViewHolder(private val binding: ItemThemeClassicBinding) : BlockAdapter.BlockViewHolder(binding.root) {
    /**
     * Read before any bind changes tvName, so it holds the layout's own typeface.
     */
    private val defaultTypeface = binding.tvName.typeface
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType
    ) {
        if (viewItem !is ThemeClassicItem) return
        binding.root.setOnClickListener(
            ItemClickListener(
                listener,
                viewItem,
                contentType,
                this@ThemeClassicViewHolder,
                9
            )
        )

        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = viewItem.height
            }
        }

        viewItem.content.let { item ->
            binding.apply {
                // Color.parseColor throws IllegalArgumentException if mainColor is not a colour
                // string it accepts.
                ivTheme.setColorFilter(Color.parseColor(item.primaryThemeColor.mainColor))
                val background = selectedStroke.background as GradientDrawable
                // Drawables loaded from resources can share state, so mutating first keeps the
                // stroke change on this view only.
                background.mutate()

                // Stroke and typeface are set for the selected item. When it is not selected,
                // both are reset to their defaults.
                if (viewItem.isSelected) {
                    background.setStroke(getToPx(3), Color.parseColor(item.primaryThemeColor.mainColor))
                    tvName.typeface = FontLoader.getFont(ivTheme.context, R.font.ndot_47)
                } else {
                    background.setStroke(0, Color.TRANSPARENT)
                    tvName.typeface = defaultTypeface
                }
                tvName.text = item.name
                ivTheme.resizeAndLoad(fragment, item.thumbnail)
            }
        }
    }
}
