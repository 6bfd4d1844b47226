/*
 * Wraps ItemProfileBinding.inflate in a Function3 object, so it can serve as a binding factory for
 * profile rows.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemProfileBinding

object ProfileInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProfileBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemProfileBinding =
        ItemProfileBinding.inflate(p1, p2, p3)
}
