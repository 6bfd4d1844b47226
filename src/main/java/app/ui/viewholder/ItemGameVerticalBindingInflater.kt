/*
 * Wraps ItemGameVerticalBinding.inflate in a Function3 object, so it can be passed as an
 * (inflater, parent, attachToParent) binding factory.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemGameVerticalBinding

object ItemGameVerticalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemGameVerticalBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): ItemGameVerticalBinding {
        return ItemGameVerticalBinding.inflate(p0, p1, p2)
    }
}
