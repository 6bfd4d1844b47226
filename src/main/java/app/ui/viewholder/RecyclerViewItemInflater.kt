/*
 * Exposes the nested-list row's binding inflater as a stateless singleton, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemRecyclerViewBinding

/**
 * Inflater of a nested-list row (ContentAdapter's RECYCLER view type).
 */
object RecyclerViewItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemRecyclerViewBinding {
    /**
     * Forwards all three arguments unchanged to ItemRecyclerViewBinding.inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemRecyclerViewBinding =
        ItemRecyclerViewBinding.inflate(inflater, parent, attachToParent)
}
