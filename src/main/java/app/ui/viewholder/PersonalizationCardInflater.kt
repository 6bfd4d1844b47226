/*
 * Wraps ItemPersonalizationCardBinding.inflate as a Function3 object, so it can be passed wherever
 * an inflater, parent and attach flag factory is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemPersonalizationCardBinding

object PersonalizationCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemPersonalizationCardBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemPersonalizationCardBinding =
        ItemPersonalizationCardBinding.inflate(p1, p2, p3)
}
