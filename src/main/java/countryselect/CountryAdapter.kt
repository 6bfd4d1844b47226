/*
 * Shows a list of Country rows in a RecyclerView, binding each row's name and flag image and
 * passing taps to the click listener given at construction. Rows are read from ListAdapter's
 * currentList, so a new list has to be pushed with submitList, and the diffing uses a
 * ColorDiffCallback built with 7.
 */
package countryselect

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext2.load
import app.ui.classiccolor.ColorDiffCallback
import com.ldf.gulli.view.databinding.ItemCountryBinding
import com.ldf.solrevex.view.domain.model.Country

class CountryAdapter(private val clickListener: (Country) -> Unit) : ListAdapter<Country, CountryAdapter.CountryViewHolder>(ColorDiffCallback(7)) {

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    /**
     * Inner class, so each holder reaches the adapter's clickListener directly.
     */
    inner class CountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Country) {

            with(binding) {
                tvCountry.setText(item.name)
                ivFlag.load(ivFlag.context, item.flagUrl, 4)
                // The click listener is replaced on every bind, so a recycled row always reports
                // the item it currently shows.
                root.setOnClickListener { clickListener(item) }
            }
        }


    }
}
