/*
 * Exposes the XL program card's binding inflater as a stateless singleton, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemProgramXlBinding

/**
 * Inflater of an XL program card.
 */
object ProgramXlItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemProgramXlBinding {
    /**
     * Forwards all three arguments unchanged to ItemProgramXlBinding.inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemProgramXlBinding =
        ItemProgramXlBinding.inflate(inflater, parent, attachToParent)
}
