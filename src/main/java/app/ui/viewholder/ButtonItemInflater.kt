/*
 * Wraps ItemButtonBinding.inflate as a singleton function object that can be passed wherever code
 * expects an inflate function taking an inflater, a parent and an attach flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemButtonBinding

/**
 * Inflater of a button row.
 */
object ButtonItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemButtonBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemButtonBinding =
        ItemButtonBinding.inflate(inflater, parent, attachToParent)
}
