/*
 * Singleton function object that inflates ItemRemainingTimeBinding and attaches it to the parent
 * only when attachToParent is true.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemRemainingTimeBinding

object RemainingTimeInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemRemainingTimeBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemRemainingTimeBinding =
        ItemRemainingTimeBinding.inflate(inflater, parent, attachToParent)
}
