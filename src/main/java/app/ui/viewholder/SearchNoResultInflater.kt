/*
 * Wraps ItemSearchNoResultBinding.inflate in a Function3 object, so the empty-search row can be
 * created through a generic factory.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemSearchNoResultBinding

object SearchNoResultInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSearchNoResultBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSearchNoResultBinding =
        ItemSearchNoResultBinding.inflate(p1, p2, p3)
}
