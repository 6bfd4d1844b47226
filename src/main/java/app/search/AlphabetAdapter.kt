/*
 * Shows alphabet entries in a RecyclerView list, with differences between submitted lists worked
 * out by ColorDiffCallback. A full bind sets the uppercased label, the selection state and a row
 * click listener. A bind that carries payloads only refreshes the selection state, so the label
 * and listener set earlier stay as they are.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.classiccolor.ColorDiffCallback
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemAlphabetBinding
import app.ui.visibleIf

class AlphabetAdapter(private val listener: AlphabetClickListener) : ListAdapter<SearchAlphabetItemView, AlphabetAdapter.AlphabetViewHolder>(ColorDiffCallback(4)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        val binding = ItemAlphabetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlphabetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Partial refresh: only the selection background and the text color change.
            holder.updateState(currentList[position])
        } else {
            // With no payloads the base adapter routes to the two-argument onBindViewHolder below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        holder.bind(currentList[position], listener)
        holder.itemView.setOnClickListener {
            listener.onClickAlphabet(currentList[position].alphabet, position)
        }
    }

    class AlphabetViewHolder(val binding: ItemAlphabetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewItem: SearchAlphabetItemView, listener: AlphabetClickListener) {
            binding.tvText.text = viewItem.alphabet.key.uppercase()
            updateState(viewItem)
        }

        fun updateState(viewItem: SearchAlphabetItemView) {
            binding.bgSelected.visibleIf(viewItem.isSelected)
            // Disabled is checked before selected, so a disabled, selected entry shows the
            // selection background but the disabled text color.
            val textColorRes = when {
                viewItem.alphabet.isEnabled.not() -> R.color.textColorDisabled
                viewItem.isSelected -> R.color.whiteColor
                else -> R.color.textDarkColor
            }
            binding.tvText.setTextColor(binding.tvText.context.getColor(textColorRes))
        }
    }
}
