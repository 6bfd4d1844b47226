/*
 * Displays FullAddress suggestions in a RecyclerView, one row per address with its street line and
 * a zipcode-and-city line. Tapping a row passes that row's item to the click listener given to the
 * constructor. Rows are read from currentList, which the ListAdapter replaces whenever a new list
 * is submitted.
 */
package app.findaddress

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.classiccolor.ColorDiffCallback
import com.ldf.gulli.view.databinding.ItemFindAddressBinding
import com.ldf.solrevex.view.domain.model.FullAddress

class AddressAdapter(
    private val clickListener: (FullAddress) -> Unit,
) : ListAdapter<FullAddress, AddressAdapter.AddressViewHolder>(ColorDiffCallback(6)) {

    /**
     * The count follows currentList, so it is zero until the first list is submitted.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // Each bind attaches a fresh click handler, so a recycled holder reports the item now at
        // its position rather than the one it showed before.
        currentList[position].let { item -> holder.bind(item, clickListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            ItemFindAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class AddressViewHolder(
        val binding: ItemFindAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE: Int = 0
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            item: FullAddress,
            clickListener: (FullAddress) -> Unit
        ) {
            binding.tvAddress.text = item.address
            // Zipcode and city are joined by one space, e.g. zipcode "75001" and city "Paris"
            // display as "75001 Paris".
            binding.tvZipcodeCity.text = "${item.zipcode} ${item.city}"
            binding.root.setOnClickListener { clickListener(item) }
        }
    }
}
