/*
 * Wraps the generated ItemGameHorizontalBinding.inflate in a Function3 object, so it can be passed
 * wherever an (inflater, parent, attachToParent) factory for this binding is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemGameHorizontalBinding

object ItemGameHorizontalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemGameHorizontalBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): ItemGameHorizontalBinding {
        return ItemGameHorizontalBinding.inflate(p0, p1, p2);
    }
}
