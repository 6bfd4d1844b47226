/*
 * Exposes the video max card's binding inflater as a stateless singleton, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemVideoMaxCardBinding

/**
 * Inflater of the max card on video lists.
 */
object VideoMaxCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemVideoMaxCardBinding {
    /**
     * Forwards all three arguments unchanged to ItemVideoMaxCardBinding.inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemVideoMaxCardBinding =
        ItemVideoMaxCardBinding.inflate(inflater, parent, attachToParent)
}
