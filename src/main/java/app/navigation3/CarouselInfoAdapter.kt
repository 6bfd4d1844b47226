/*
 * Supplies three fixed onboarding pages to a RecyclerView, choosing normal or XL layouts from the
 * carousel type given at construction. Because getItemViewType returns the position, each page
 * gets its own view type. The argument called position in onCreateViewHolder is therefore that
 * view type, and a holder is never reused across pages.
 */
package app.navigation3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import carousel.CarouselType
import com.ldf.gulli.view.databinding.ItemCarouselInfoFirstBinding
import com.ldf.gulli.view.databinding.ItemCarouselInfoFirstXlBinding
import com.ldf.gulli.view.databinding.ItemCarouselInfoSecondBinding
import com.ldf.gulli.view.databinding.ItemCarouselInfoSecondXlBinding
import com.ldf.gulli.view.databinding.ItemCarouselInfoThirdBinding
import com.ldf.gulli.view.databinding.ItemCarouselInfoThirdXlBinding

class CarouselInfoAdapter(private val type: CarouselType = CarouselType.REGISTER) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The position parameter receives the value from getItemViewType, which here equals the
     * adapter position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder = when (type) {
        CarouselType.REGISTER -> {
            // Any view type other than 0 or 1 falls through to the third layout.
            when (position) {
                0 -> ViewHolder(ItemCarouselInfoFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                1 -> ViewHolder(ItemCarouselInfoSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> ViewHolder(ItemCarouselInfoThirdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        CarouselType.NEW_EXPERIENCE -> {
            when (position) {
                0 -> ViewHolder(ItemCarouselInfoFirstXlBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                1 -> ViewHolder(ItemCarouselInfoSecondXlBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> ViewHolder(ItemCarouselInfoThirdXlBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Nothing is bound here, because the adapter holds no data to put into the pages.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * The count is fixed at three and ignores the type, so both carousel variants show exactly
     * three pages.
     */
    override fun getItemCount() = 3

    /**
     * Returning the position gives every page a distinct type, which keeps page layouts from being
     * recycled into one another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
