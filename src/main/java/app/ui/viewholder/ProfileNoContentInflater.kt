/*
 * Wraps ItemProfileNoContentBinding.inflate as a Function3 object that takes an inflater, an
 * optional parent and an attach-to-root flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemProfileNoContentBinding

object ProfileNoContentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemProfileNoContentBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemProfileNoContentBinding =
        ItemProfileNoContentBinding.inflate(p1, p2, p3)
}
