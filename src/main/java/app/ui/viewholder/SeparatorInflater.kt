/*
 * Function object that delegates to ItemSeparatorBinding.inflate, so the separator layout can be
 * passed as an inflater factory value.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemSeparatorBinding

object SeparatorInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSeparatorBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemSeparatorBinding =
        ItemSeparatorBinding.inflate(inflater, parent, attachToParent)
}
