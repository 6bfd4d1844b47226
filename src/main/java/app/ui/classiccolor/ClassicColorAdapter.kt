/*
 * Shows classic theme color swatches in a RecyclerView, each tinted with its item's mainColor and
 * inset when selected. Diffing goes through ColorDiffCallback with type 0, which treats any two
 * items as the same item and compares only isSelected, so a selection change rebinds the swatch in
 * place. A tap hands the bound position to clickListener.
 */
package app.ui.classiccolor

import app.blocks.ThemeClassicColorItemView as ThemeColorItem
import app.ui.toPx
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ldf.gulli.view.databinding.ItemClassicColorBinding

/**
 * The swatches of the classic theme colors, one ThemeColorItem each.
 */
class ClassicColorAdapter(
    private val clickListener: (Int) -> Unit
) : ListAdapter<ThemeColorItem, ClassicColorAdapter.ColorViewHolder>(ColorDiffCallback(DEFAULT_TYPE)) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(position, clickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ColorViewHolder {
        val binding = ItemClassicColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ColorViewHolder(binding)
    }

    inner class ColorViewHolder(val binding: ItemClassicColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, clickListener: (Int) -> Unit) {
            val item = currentList[position]
            // parseColor throws IllegalArgumentException when mainColor is not a color string it
            // can parse.
            val color = Color.parseColor(item.themeColor.mainColor)

            val background = binding.ivColor.background as GradientDrawable
            // Mutating first keeps the setStroke below from changing other views that share this
            // drawable's state.
            background.mutate()

            with(binding.ivColor) {
                setColorFilter(color)
                background.setStroke(3.toPx, color)
            }

            binding.ivColor.run {
                if (item.isSelected) {
                    // The inset on all four sides shrinks the swatch inside its stroke, which
                    // marks the selected color; unselected swatches get no padding.
                    setPadding(11.toPx, 11.toPx, 11.toPx, 11.toPx)
                } else {
                    setPadding(0, 0, 0, 0)
                }
            }
            itemView.setOnClickListener { clickListener(position) }
        }
    }

    companion object {
        private const val DEFAULT_TYPE = 0
    }
}
