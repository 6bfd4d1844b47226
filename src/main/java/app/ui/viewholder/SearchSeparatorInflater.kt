/*
 * Wraps ItemSearchSeparatorBinding.inflate as a Function3 object taking an inflater, a nullable
 * parent and an attach flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemSearchSeparatorBinding

object SearchSeparatorInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSearchSeparatorBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSearchSeparatorBinding =
        ItemSearchSeparatorBinding.inflate(p1, p2, p3)
}
