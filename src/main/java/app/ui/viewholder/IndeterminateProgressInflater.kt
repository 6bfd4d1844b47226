/*
 * Wraps ItemIndeterminateProgressBinding.inflate as a singleton function object, so a list can
 * inflate its loader row by passing this wherever an inflate function is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemIndeterminateProgressBinding

/**
 * Inflater of the loader row (ContentAdapter's LOADER view type).
 */
object IndeterminateProgressInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemIndeterminateProgressBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemIndeterminateProgressBinding =
        ItemIndeterminateProgressBinding.inflate(inflater, parent, attachToParent)
}
