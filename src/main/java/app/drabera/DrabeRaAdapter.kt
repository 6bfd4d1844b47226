/*
 * Shows a fixed list of ten age choices as icon items in a RecyclerView and reports the tapped
 * item's position to the callback given at construction. onCreateViewHolder inflates each item's
 * layout, and onBindViewHolder fills the item from the array by position and enlarges it; the
 * inner holder reads the adapter's array directly.
 */
package app.drabera

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.classiccolor.IndexClickListener
import com.ldf.gulli.view.databinding.ItemDrabeRaBinding
import com.ldf.gulli.view.domain.enums.AgeView

class DrabeRaAdapter(private val clickListener: (Int) -> Unit) : RecyclerView.Adapter<DrabeRaAdapter.AgeViewHolder>() {
    /**
     * Adapter positions index this array, and DrabeRaScrollListener indexes AgeView.entries with
     * the snapped position, so the two orders are expected to match.
     */
    private val ageViews: Array<AgeView> = arrayOf(
        AgeView.THREE, AgeView.FOUR, AgeView.FIVE, AgeView.SIX, AgeView.SEVEN, AgeView.EIGHT,
        AgeView.NINE, AgeView.TEN, AgeView.ELEVEN, AgeView.TWELVE_PLUS,
    )

    override fun getItemCount(): Int {
        return ageViews.count()
    }

    override fun onBindViewHolder(holder: AgeViewHolder, position: Int) {
        holder.bind(position, clickListener)
        // Runs on every bind, so recycled views also settle at 1.2 scale.
        holder.itemView.animate().scaleX(1.2f)
        holder.itemView.animate().scaleY(1.2f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeViewHolder {
        val binding = ItemDrabeRaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgeViewHolder(binding)
    }

    inner class AgeViewHolder(private val binding: ItemDrabeRaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, clickListener: (Int) -> Unit) {
            val ageView = ageViews[position]
            binding.age.setImageResource(ageView.icon)
            // The position captured here is the index the callback receives, so a tap reports the
            // index in ageViews, not an age value.
            itemView.setOnClickListener(IndexClickListener(clickListener, position, 1))
        }
    }
}
